package com.galberio.mobile.android.payment.reviewandpay.model
