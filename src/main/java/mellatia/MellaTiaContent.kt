package mellatia

import E2.A_2
import E2.E_2
import E2.x_2
import F0.U_2
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import com.galberio.mobile.android.R
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateMellaTia
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateTrackingCard
import java.text.SimpleDateFormat
import java.util.Locale
import v2.B_2
import v2.C_2
import v2.p_2
import v2.z_2

object MellaTiaContent {
    /**
     * These keys name the parameters handed to the tap actions. Every card-opening action in this
     * object sets multiPackageCountKey to false.
     */
    val morePackageCountKey = w2.d_2.a_2<String>("more_package_count_key")
    val nickNameKey = w2.d_2.a_2<String>("nick_name_key")
    val multiPackageCountKey = w2.d_2.a_2<Boolean>("multi_package_count_key")

    @Composable
    fun PackageGroupRow(
        noPackages: Boolean,
        displayGroupTitle: String,
        context: Context,
        morePackageCount: String?,
        nickName: String?
    ) {
        val noPackageFound = context.resources.getString(2131826199)
        // The empty-state message is drawn larger (20) than a group title (16).
        val fontSize = C1.v_2.d(if (noPackages || displayGroupTitle == noPackageFound) 20 else 16)
        x_2.a(
            modifier = A_2.b(p_2.a_2.a),
            verticalAlignment = 1,
            content = {
                val title = if (!noPackages) {
                    displayGroupTitle
                } else {
                    context.resources.getString(2131826199)
                }
                // Opens the tracking card only for a real package group with a tracking number
                val action = if (!noPackages && displayGroupTitle != noPackageFound && !morePackageCount.isNullOrEmpty()) {
                    y2.j_2(
                        UpdateTrackingCard::class.java,
                        w2.e_2.a(
                            w2.d_2.b_2(morePackageCountKey, morePackageCount),
                            w2.d_2.b_2(multiPackageCountKey, false),
                            w2.d_2.b_2(nickNameKey, nickName)
                        )
                    )
                } else {
                    // Any other tap refreshes the whole widget instead of opening a card.
                    y2.j_2(UpdateMellaTia::class.java, w2.e_2.a())
                }
                I2.e_2.a(
                    title,
                    w2.b_2.a(this.a(A_2.e(p_2.a_2.a)), action),
                    I2.f_2(
                        D2.c_2(
                            Color(0xFF121212),
                            Color(0xFFFFFFFF)
                        ),
                        C1.u_2(fontSize),
                        I2.c_2(400),
                        I2.b_2(0),
                        I2.d_2(1)
                    ),
                    1
                )
                x_2.a(
                    horizontalAlignment = 2,
                    content = {
                        z_2.a(
                            v2.a_2(R.drawable.baseline_chevron_right_24),
                            ""
                        )
                    })
            })
    }

    @Composable
    fun TrackingSummaryRow(
        relevantTrackingNumber: String,
        statusCell: String,
        color: Int,
        statusHeader: String?,
        nickName: String?
    ) {
        val context = v2.g_2.b_4.current
        x_2.a(
            modifier = w2.b_2.a(
                C_2.a(
                    A_2.b(E2.q_2.c(p_2.a_2.a, 0, 2131165398, 0, 0)),
                    if (relevantTrackingNumber != "") B_2.Visible else B_2.Gone
                ),
                y2.j_2(
                    UpdateTrackingCard::class.java,
                    w2.e_2.a(
                        w2.d_2.b_2(morePackageCountKey, relevantTrackingNumber),
                        w2.d_2.b_2(multiPackageCountKey, false),
                        w2.d_2.b_2(nickNameKey, nickName)
                    )
                )
            ),
            horizontalAlignment = 1,
            verticalAlignment = 1,
            content = {
                // Keeps the first 2 and the last 5 characters of the tracking number
                val maskedTrackingNumber =
                    relevantTrackingNumber.take(2) + "\u2026" + relevantTrackingNumber.takeLast(5)
                var shortStatus = statusCell
                if (shortStatus.length > 20) {
                    shortStatus = shortStatus.substring(0, 20) + "..."
                }
                x_2.a(
                    modifier = A_2.e(p_2.a_2.a),
                    horizontalAlignment = 0,
                    content = {
                        I2.e_2.a("$maskedTrackingNumber $shortStatus", maxLines = 1)
                    })
                I2.e_2.a(
                    context.resources.getString(2131826529) + (color - 1) + " ",
                    C_2.a(
                        A_2.e(E2.o_2(J2.c_2.e_2.a)),
                        if (color <= 1) B_2.Gone else B_2.Visible
                    ),
                    I2.f_2(
                        D2.c_2(
                            Color(0xFF121212),
                            Color(0xFFFFFFFF)
                        ),
                        C1.u_2(C1.v_2.d(14)),
                        I2.c_2(400),
                        I2.b_2(0),
                        I2.d_2(3)
                    )
                )
                x_2.a(
                    modifier = A_2.b(p_2.a_2.a),
                    horizontalAlignment = 2,
                    content = {
                        I2.e_2.a(statusHeader ?: "")
                    })
            })
    }

    @Composable
    fun TrackingStatusRow(
        relevantTrackingNumber: String,
        statusCell: String?,
        color: Int?,
        statusHeader: String?
    ) {
        val context = v2.g_2.b_4.current
        x_2.a(
            modifier = w2.b_2.a(
                C_2.a(
                    A_2.b(p_2.a_2.a),
                    if (relevantTrackingNumber != "") B_2.Visible else B_2.Gone
                ),
                y2.j_2(
                    UpdateTrackingCard::class.java,
                    w2.e_2.a(
                        w2.d_2.b_2(morePackageCountKey, relevantTrackingNumber),
                        w2.d_2.b_2(multiPackageCountKey, false),
                        w2.d_2.b_2(nickNameKey, "")
                    )
                )
            ),
            horizontalAlignment = 1,
            verticalAlignment = 1,
            content = {
                // Keeps the first 2 and the last 5 characters of the tracking number
                val maskedTrackingNumber =
                    relevantTrackingNumber.take(2) + "\u2026" + relevantTrackingNumber.takeLast(5)
                var shortStatus = ""
                if (statusCell != null) {
                    // The nullable parameter is copied to a local so the length check and
                    // substring work on a non-null String. A null status leaves the status part
                    // empty.
                    var text: String = statusCell
                    if (text.length > 20) {
                        text = text.substring(0, 20) + "..."
                    }
                    shortStatus = text
                }
                x_2.a(
                    modifier = A_2.e(p_2.a_2.a),
                    horizontalAlignment = 0,
                    content = {
                        I2.e_2.a("$maskedTrackingNumber $shortStatus", maxLines = 1)
                    })
                if (color != null) {
                    I2.e_2.a(
                        context.resources.getString(2131826529) + (color - 1) + " ",
                        C_2.a(
                            A_2.e(E2.o_2(J2.c_2.e_2.a)),
                            if (color <= 1) B_2.Gone else B_2.Visible
                        ),
                        I2.f_2(
                            D2.c_2(
                                Color(0xFF121212),
                                Color(0xFFFFFFFF)
                            ),
                            C1.u_2(C1.v_2.d(14)),
                            I2.c_2(400),
                            I2.b_2(0),
                            I2.d_2(3)
                        )
                    )
                }
                x_2.a(
                    modifier = A_2.b(p_2.a_2.a),
                    horizontalAlignment = 2,
                    content = {
                        I2.e_2.a(statusHeader ?: "")
                    })
            })
    }

    @Composable
    fun UpdateTimeRow(
        updatedTimeHeader: Int,
        lastUpdatedTime: Long,
        latestCellValue: Boolean
    ) {
        val context = v2.g_2.b_4.current
        x_2.a(
            horizontalAlignment = 1,
            verticalAlignment = 1,
            content = {
                x_2.a(
                    modifier = A_2.e(p_2.a_2.a).a(E2.o_2(J2.c_2.e_2.a)),
                    horizontalAlignment = 1,
                    content = {
                        I2.e_2.a(context.resources.getString(updatedTimeHeader))
                    })
                val formattedTime = SimpleDateFormat("h:mm aa", Locale.US).format(lastUpdatedTime)
                x_2.a(
                    modifier = A_2.b(p_2.a_2.a),
                    horizontalAlignment = 2,
                    content = {
                        I2.e_2.a(formattedTime)
                    })
            })
    }

    @Composable
    fun TrackingDetailCard(
        statusCell: String,
        statusHeader: String,
        relevantTrackingNumber: String,
        isOnRoute: Boolean?,
        deliveredInfo: String?,
        noPackageFound: String?
    ) {
        x_2.a(
            modifier = A_2.b(p_2.a_2.a),
            content = {
                E2.g_2.a(
                    modifier = A_2.e(p_2.a_2.a),
                    horizontalAlignment = 0,
                    content = {
                        I2.e_2.a(statusCell)
                        I2.e_2.a(statusHeader)
                    })
            })
        // The chevron row's tap target comes from buildTrackingTarget, so an empty number makes it
        // refresh rather than open a card.
        x_2.a(
            modifier = w2.b_2.a(
                C_2.a(
                    A_2.b(p_2.a_2.a),
                    if (isOnRoute == true) B_2.Gone else B_2.Visible
                ),
                buildTrackingTarget(deliveredInfo, noPackageFound)
            ),
            horizontalAlignment = 1,
            verticalAlignment = 1,
            content = {
                x_2.a(
                    modifier = A_2.e(p_2.a_2.a),
                    horizontalAlignment = 2,
                    content = {
                        z_2.a(
                            v2.a_2(R.drawable.baseline_chevron_right_24),
                            ""
                        )
                    })
                E_2.a(A_2.d(2131165661))
                I2.e_2.a(
                    relevantTrackingNumber,
                    C_2.a(
                        A_2.b(p_2.a_2.a),
                        if (relevantTrackingNumber != "") B_2.Visible else B_2.Gone
                    ),
                    I2.f_2(
                        D2.c_2(
                            Color(0xFF605B5B),
                            Color(0xFFB5B3B2)
                        ),
                        C1.u_2(C1.v_2.d(14)),
                        I2.c_2(400),
                        I2.b_2(0),
                        I2.d_2(1)
                    ),
                    1
                )
            })
    }

    @Composable
    fun MellaTiaBody() {
        U_2.c(Unit) {
            onDispose { }
        }
        // Widget state is read from the preferences supplied to the composition. Every field
        // except the time and nickname may be absent, and the absent parts are simply not drawn.
        val preferences = v2.g_2.c_4.current as Preferences
        val statusCell = preferences[MediumAppWidgetReceiver.statusCellKey]
        val statusHeader = preferences[MediumAppWidgetReceiver.statusHeaderKey]
        val deliveryDetail = preferences[MediumAppWidgetReceiver.deliveryDetailKey]
        val packageName = preferences[MediumAppWidgetReceiver.packageNameKey]
        val trackingNumber = preferences[MediumAppWidgetReceiver.trackingNumberKey]
        val updatedTimeHeader = preferences[MediumAppWidgetReceiver.updatedTimeHeaderKey]
        val packageStatus = preferences[MediumAppWidgetReceiver.packageStatusKey]
        var multiPackage = preferences[MediumAppWidgetReceiver.multiPackageKey]
        val secondTrackingNumber = preferences[MediumAppWidgetReceiver.secondTrackingNumberKey]
        val secondPackageName = preferences[MediumAppWidgetReceiver.secondPackageNameKey]
        val secondPackageStatus = preferences[MediumAppWidgetReceiver.secondPackageStatusKey]
        val packageCount = preferences[MediumAppWidgetReceiver.packageCountKey]
        val secondPackageCount = preferences[MediumAppWidgetReceiver.secondPackageCountKey]
        // An absent update time falls back to 0, and an absent nickname to an empty string.
        // Neither can reach the rows below as null.
        val lastUpdatedTime = preferences[MediumAppWidgetReceiver.lastUpdatedTimeKey] ?: 0L
        val nickName = preferences[MediumAppWidgetReceiver.nickNameKey] ?: ""
        // A missing flag means single-package layout.
        if (multiPackage == null) {
            multiPackage = false
        }

        val background = v2.b_2.a(
            A_2.c(A_2.e(p_2.a_2.a), 2131165662),
            v2.a_2(2131231675)
        ).a(x2.c_2.a)
        // Tapping anywhere on the widget refreshes it. Rows with their own click action open a
        // tracking card instead.
        E2.g_2.a(
            modifier = E2.q_2.c(
                w2.b_2.a(
                    background,
                    y2.j_2(UpdateMellaTia::class.java, w2.e_2.a())
                ).a(x2.C_2(J2.c_2.d_2(2131165435))),
                2131165318,
                2131165966,
                2131165318,
                2131165966
            ),
            content = {
                if (statusCell != null && deliveryDetail != null && statusHeader != null) {
                    // Arguments are passed by position. multiPackage fills isOnRoute, so a
                    // multi-package widget hides the chevron row. trackingNumber and nickName
                    // become the tap target's number and nickname. deliveryDetail is the text
                    // shown in the slot named relevantTrackingNumber.
                    TrackingDetailCard(
                        statusCell,
                        statusHeader,
                        deliveryDetail,
                        multiPackage,
                        trackingNumber,
                        nickName
                    )
                }
                if (packageName != null && trackingNumber != null) {
                    // multiPackage was defaulted to false above when the stored value is absent,
                    // so the !! here and below never throws.
                    if (!multiPackage!!) {
                        NickNameRow(trackingNumber, packageName, nickName)
                    } else {
                        if (packageCount != null) {
                            TrackingSummaryRow(
                                trackingNumber,
                                packageName,
                                packageCount,
                                packageStatus,
                                nickName
                            )
                        }
                        // The second package row is preceded by a divider. A closing divider
                        // follows only when the second tracking number is non-empty, because an
                        // empty number hides that row.
                        if (secondTrackingNumber != null) {
                            NoPackagesRow()
                            TrackingStatusRow(
                                secondTrackingNumber,
                                secondPackageName,
                                secondPackageCount,
                                secondPackageStatus
                            )
                            if (secondTrackingNumber != "") {
                                NoPackagesRow()
                            }
                        }
                    }
                }
                if (!multiPackage!!) {
                    NoPackagesRow()
                }
                if (updatedTimeHeader != null) {
                    UpdateTimeRow(updatedTimeHeader, lastUpdatedTime, multiPackage!!)
                }
            })
    }

    @Composable
    fun NickNameRow(
        statusCell: String,
        displayGroup: String,
        relevantTrackingNumber: String?
    ) {
        x_2.a(
            modifier = E2.q_2.b(
                w2.b_2.a(
                    C_2.a(
                        A_2.b(p_2.a_2.a),
                        if (statusCell != "") B_2.Visible else B_2.Gone
                    ),
                    y2.j_2(
                        UpdateTrackingCard::class.java,
                        w2.e_2.a(
                            w2.d_2.b_2(morePackageCountKey, statusCell),
                            w2.d_2.b_2(multiPackageCountKey, false),
                            w2.d_2.b_2(nickNameKey, relevantTrackingNumber)
                        )
                    )
                ),
                2131165661
            ),
            verticalAlignment = 1,
            content = {
                if (displayGroup != "") {
                    if (displayGroup.length > 0) {
                        x_2.a(
                            modifier = this.a(A_2.e(p_2.a_2.a)),
                            horizontalAlignment = 0,
                            content = {
                                I2.e_2.a(displayGroup)
                            })
                    }
                }
                // With a nickname shown, the tracking number keeps only its first 2 and last 5 characters
                var trackingText = statusCell
                if (displayGroup != "") {
                    trackingText = statusCell.take(2) + "\u2026" + statusCell.takeLast(5)
                }
                x_2.a(
                    horizontalAlignment = if (displayGroup == "") 0 else 2,
                    content = {
                        I2.e_2.a(trackingText)
                    })
            })
    }

    @Composable
    fun TimeValueText(
        timeValue: String,
        statusCell: String?,
        displayGroup: String?
    ) {
        I2.e_2.a(
            timeValue,
            E2.q_2.b(
                C_2.a(
                    w2.b_2.a(
                        A_2.e(p_2.a_2.a),
                        buildTrackingTarget(statusCell, displayGroup)
                    ),
                    if (timeValue != "") B_2.Visible else B_2.Gone
                ),
                2131166000
            ),
            I2.f_2(
                D2.c_2(
                    Color(0xFF121212),
                    Color(0xFFFFFFFF)
                ),
                C1.u_2(C1.v_2.d(20)),
                I2.c_2(400),
                I2.b_2(0),
                I2.d_2(1)
            ),
            1
        )
    }

    @Composable
    fun NoPackagesRow() {
        val context = v2.g_2.b_4.current
        // Spacer placed before each divider image, so consecutive dividers stay evenly spaced.
        E_2.a(A_2.c(p_2.a_2.a, 2131166000))
        x_2.a(
            modifier = E2.q_2.c(
                A_2.b(p_2.a_2.a),
                2131165861,
                2131165661,
                2131165861,
                2131165661
            ),
            content = {
                z_2.a(
                    v2.a_2(R.drawable.package_with_arrow_straight_horizontal__blue),
                    context.getString(R.string.description),
                    A_2.c(A_2.b(p_2.a_2.a), 2131165964)
                )
            })
    }

    @Composable
    fun buildTrackingTarget(
        relevantTrackingNumber: String?,
        morePackageCount: String?
    ): y2.j_2 {
        // A null or empty number cannot open a card, so the tap refreshes the widget instead.
        // Otherwise the number travels under morePackageCountKey and the second argument under
        // nickNameKey.
        return if (relevantTrackingNumber == null || relevantTrackingNumber.isEmpty()) y2.j_2(
            UpdateMellaTia::class.java,
            w2.e_2.a()
        ) else y2.j_2(
            UpdateTrackingCard::class.java,
            w2.e_2.a(
                w2.d_2.b_2(morePackageCountKey, relevantTrackingNumber),
                w2.d_2.b_2(multiPackageCountKey, false),
                w2.d_2.b_2(nickNameKey, morePackageCount)
            )
        )
    }
}
