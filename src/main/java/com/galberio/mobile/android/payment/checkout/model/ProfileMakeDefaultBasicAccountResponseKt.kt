package com.galberio.mobile.android.payment.checkout.model
