package createclaim.ui

import java.math.BigDecimal

val HIGH_VALUE_THRESHOLD = BigDecimal("100000")
