package com.galberio.mobile.android.oauth.data.mappers
