/*
 * Runs one of four actions picked by kind, on two untyped arguments that each branch casts to the
 * types it needs. Kind 0 builds an HTML receipt from a store activity model and writes it to the
 * cache directory. It then converts that file to a PDF in the files directory and offers the PDF
 * through a share chooser. Kind 1 passes a string to a string callback, and kind 2 copies fee data
 * from a resource into the upgrade view model's fee state. Any other kind passes an attachment's
 * id to a string callback.
 */
package app.pass

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.premium.upgrade.PremiumUpgradeViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.util.Resource
import filename.FileNameBuilder
import instore.model.InStoreActivityModel
import pdf.PdfConverter
import premium.enrollment.PremiumEnrollmentFeeData
import premium.enrollment.PremiumEnrollmentFeeState
import ups.store.tracking.PelvaVikTracker as StoreTracker
import app.util.StringChecks
import java.io.File

/**
 * Nothing checks at construction that kind matches the types of primary and secondary. A mismatch
 * shows up only when invoke reaches the branch and a cast throws ClassCastException.
 */
class ReceiptExportLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : () -> Unit {
    override fun invoke() {
        // Each branch reads primary and secondary in a fixed role for its kind. Every kind other
        // than 0, 1 and 2 falls to the attachment branch, so a negative or unknown value still
        // runs that callback.
        when (kind) {
            0 -> {
                // Kind 0 needs a Context for resources, storage directories and starting the
                // chooser, plus the store model that supplies every receipt value.
                val context = primary as Context
                val storeModel = secondary as InStoreActivityModel
                // The event is sent before any file work, so it is recorded even when a later step
                // throws.
                StoreTracker.trackScreenEvent(18, null)

                // The HTML file has a fixed name, so each export overwrites the previous one in
                // the cache directory.
                val file = File(context.cacheDir, "output.html")

                val receiptId = storeModel.receiptId

                val paymentSummary = storeModel.paymentSummary
                val tenderType = storeModel.tenderType
                val transactionType = storeModel.transactionType

                // Builds one HTML block per shipment and numbers each block index + 1, so the
                // first shipment is package 1. The blocks are joined with no separator, and an
                // empty shipment list gives an empty string.
                val packageContentHtml =
                    storeModel.shipmentList.mapIndexed { index, shipmentModel ->
                        // Transaction type 2 is a drop-off.
                        val isAPC: Boolean =
                            transactionType == 2

                        val trackingNumber = shipmentModel.trackingNumber
                        val mId = shipmentModel.shipmentId

                        // The header leaves out the id only when both the tracking number and the
                        // shipment id are null or empty. If only one of them is present, the
                        // second branch runs and a null mId prints as nothing. For example, index
                        // 0 with mId "A7" gives the package title followed by "1: A7".
                        val number = if (StringChecks.isNullOrEmpty(trackingNumber) && mId.isNullOrEmpty()) {
                            " <div class=\"package\">${context.getString(R.string.package_header_title)} ${index + 1}:</div>"
                        } else {
                            " <div class=\"package\">${context.getString(R.string.package_header_title)} ${index + 1}: ${mId ?: ""}</div>"
                        }

                        // Local helper that places the tracking number in both the link target and
                        // the visible link text.
                        fun trackingNumLink(trackingNum: String) =
                            """
                     <span class="tracking_number"> <a href="https://www.carrier-tracking.example/track?&tracknum=$trackingNum">https://www.carrier-tracking.example/track?&tracknum=$trackingNum</a> </span><br/><br/>
                """.trimIndent()

                        // A link is produced only for a non-null tracking number that starts with
                        // "1Z" or "1R", matched case-sensitively. For example, "1zABC" gets no
                        // link. Every other case falls through the elvis operator to an empty
                        // string, so trackLink is never null.
                        val trackLink = if (trackingNumber != null
                        ) {
                            if (trackingNumber.startsWith(
                                    "1Z", ignoreCase = false
                                ) ||
                                trackingNumber.startsWith("1R", ignoreCase = false)
                            ) {
                                trackingNumLink(trackingNumber)
                            } else {
                                null
                            }
                        } else {
                            null
                        } ?: ""
                        // Each block holds the package header, the tracking label with the raw
                        // tracking number, the optional link and the service level description
                        // (empty when null). The price comes last, except for a drop-off, where an
                        // empty div takes its place.
                        return@mapIndexed """
               
                
    <div id="trackViewContainer">
      <br>
       $number
</div>
        <span class="amount_Paid_View_Store_Address_Label"> ${context.getString(R.string.store_view_tracking_label)} $trackingNumber </span><br/>
           $trackLink
           <div class="card_Info_View_Title_Label" style="display: flex; justify-content: space-between;">
         <span class="user_Info_View_User_Address_Label">${shipmentModel.serviceLevelDescription ?: ""} </span><br/><br/>
      ${if (isAPC) "<div></div>" else "<div class=\"price\">${shipmentModel.price}</div>"}
        
      
        
    </div>
        """.trimIndent()
                    }.joinToString(separator = "")

                // The payment section is emitted only when both the tender type and the payment
                // summary are present; when either is null or empty it is left out.
                val tenderHtml = if (StringChecks.isNullOrEmpty(tenderType) || StringChecks.isNullOrEmpty(paymentSummary)) {
                    ""
                } else {
                    """
                  <div class="card_Info_View_Container">
                  <hr class="solid">
                                <br>
                                <div class="payment">${context.getString(R.string.store_payment_adapter_title)}</div>
                                  <div class="user_Info_View_User_Address_Label"> ${tenderType ?: ""}</div>
                                <div class="payment_summary"> ${paymentSummary ?: ""}</div>
                               <br>
                            </div>
            """.trimIndent()
                }

                // A drop-off shows only the drop-off total title with no amount. Every other
                // transaction type shows the amount-paid title with totalPrice floated right, and
                // a null total prints as nothing.
                val amountHtml =
                    if (transactionType == 2) {
                        """
             <label style="float: left max-width: 200px"> ${context.getString(R.string.in_store_drop_off_total_title)} 
            </label>""".trimIndent()
                    } else {
                        """
             <label style="float: left max-width: 200px"> ${context.getString(R.string.store_receipt_amount_paid_title)}
            </label>
            <label style="float: right"> ${storeModel.totalPrice ?: ""} </label>""".trimIndent()
                    }

                // A drop-off gets two labels, the drop-off date at 14px and the time at 25px.
                // Other types use activityDate unchanged, and a null value is replaced by an empty
                // string when it is placed into the page.
                val date =
                    if (transactionType == 2) {
                        "<label style=\"font-size: 14px; \">${storeModel.dropOffDate}<br> </label> \n" +
                                "             <label style=\"font-size: 25px;margin-bottom:12px\">${storeModel.dropOffTime}<br> </label> "
                    } else {
                        storeModel.activityDate
                    }

                // The formatted line is built even when receiptId is missing, with null replaced
                // by an empty format argument. It is used only if the check below passes.
                val receipt =
                    "    <div class=\"user_Info_View_User_Address_Label\">${
                        context.getString(
                            R.string.in_store_receipt_number,
                            receiptId ?: ""
                        )
                    }  <br/></div>"
                // The receipt number line is included only when receiptId is neither null nor
                // empty.
                val receiptSection = if (!StringChecks.isNullOrEmpty(receiptId)) {
                    // trimIndent on this single line removes its four leading spaces, since that
                    // is the common minimal indent.
                    receipt.trimIndent()
                } else {
                    ""
                }

                // The page is assembled in order: styles, header title and logo, date and amount,
                // store name with store number, store address, receipt line, payment section, then
                // the package blocks between two rules. Sections computed as empty strings simply
                // leave no markup.
                val htmlString =
                    """
            <html>
            <head>
                <link rel="preconnect" href="https://fonts.googleapis.com">
                <link rel="preconnect" href="https://fonts.gstatic.com" crossorigin>
                <link
                    href="https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,100;0,300;0,400;0,500;0,700;0,900;1,100;1,300;1,400;1,500;1,700;1,900&display=swap"
                    rel="stylesheet">
                <style>

                    .roboto-regular {
                        font-family: "Roboto", sans-serif;
                        font-weight: 400;
                        font-style: normal;
                    }
                    
                    .card_Info_View_Title_Label {
                      display: flex;
                      justify-content: space-between;
                      width: 100%;
                    }
                    
                    .tracking_number{
                    color:#000;
					font-weight:700;
                    }
                    .package{
					color:#000;
					font-weight:700;
                    margin-bottom:12px;
					}
                    
                    .price {
                      font-family: Roboto;
                      font-weight:400;
                      text-align: right;
                      flex-shrink: 0;
                    }
                    .roboto-medium {
                        font-family: "Roboto", sans-serif;
                        font-weight: 500;
                        font-style: normal;
                    }

                    .content_view {
                        margin-top: 30px;
                    }

                    .body_content_view {
                        padding-top: 10px;
                        margin-left: 16px;
                        margin-right: 16px;
                    }

                    /* Header View*/
                    .header_view {
                        height: 56px;
                        font-size: 16px;
                        color: #000;
                        text-align: center;
                    }

                    /* Amount View*/
                    .amount_Paid_View_Date_Label {
                        font-size: 14px;
                        color: #000;
                        margin-bottom: 4px;
                    }

                    .amount_Paid_View_Amount_Label {
                        font-weight: 700;
                        font-size: 24px;
                        color: #000;
                    }

                    .amount_Paid_View_Store_Address_Label {
                        font-weight: 400;
                        max-width: 200px;
                        margin-bottom: 24px;
                        font-size: 16px;
                        color: #000;
                        margin-bottom: 4px;
                        white-space: pre-line"
                    }

                    hr.solid {
                        border-top: 0px solid #888382;
                        height: 0.5px;
                        margin-top:15px;
                    }

                    /* User Info View*/
                    .user_Info_View_Container {
                       
                    }
                    
                    .payment{
                    margin-bottom:12px;
                    color: #000;
					font-weight: 700;
                    }
                    
                    .card_Info_View_Title_Label{
					color: #000;
					font-weight: 700;
                    margin-top:32px
                    margin-bottom:16px
					}

                    .user_Info_View_User_Name_Label {
                        font-weight: 700;
                        font-size: 16px;
                        color: #000;
                    }
                .payment_summary{
                        font-size: 16px;
                        color: #000;
						font-weight:400;

                    }
                    .user_Info_View_User_Address_Label {
                        font-size: 16px;
                        color: #000;
						font-weight:400;
                    }

                    
                    

                    .card_Info_View_Title_Label {
                        font-weight: 700;
                        margin-bottom: 8px;
                        font-size: 18px;
                        color: #000;
                    }

                    /* Privacy Ploicy View*/
                    .privacy_View_Container {
                        margin-top: 24px;
                        margin-bottom: 24px;
                    }

                    .privacy_View_Text {
                        margin-bottom: 16px;
                        font-size: 16px;
                        color: #000;
                    }

                    .privacy_View_Text_Link {
                        font: "roboto-medium";
                        font-size: 16px;
                        color: #4DA3F9;
                    }

                    /* App logo */
                    .app_logo {
                        display: block;
                        margin-left: 18px;
                        margin-top: 5px;
                        height: 32px;
                        width: 25px;
                    }

                    body {
                        color: #000;
                        padding: 0px;
                        margin-left: 0px;
                        margin-right: 0px;
                    }
                </style>
               
            </head>

            <body>
                <div class="roboto-regular">
                    <div class="header_view">${context.getString(R.string.store_receipt_header_title)}</div>
                    <img class="app_logo" src="https://www.carrier-tracking.example/assets/resources/webcontent/images/brand-logo.svg"></img>
                    <div class="content_view">
                        <div class="body_content_view">
                            <div>
                                <div class="amount_Paid_View_Date_Label">${date ?: ""}</div>
                                <label class="amount_Paid_View_Amount_Label">
                                    ${amountHtml ?: ""}
                                </label>
                               
                               
                            </div>
                            <div class="user_Info_View_Container">
                                <div class="user_Info_View_User_Address_Label">${storeModel.storeDetail.name ?: ""} ${storeModel.storeDetail.storeNumber}<br/></div>
                                <div class="user_Info_View_User_Address_Label">${storeModel.storeDetail.storeAddress ?: ""} <br/></div>
                              $receiptSection    
                            </div>
                            <br>
                            $tenderHtml
                             <hr class="solid">
                             <body>
                                 <div class="roboto-regular">
                                           
                                         
                                             $packageContentHtml
                                             
                                        </div>
                                             
                                 </div>
                             </body>
                            <hr class="solid">
                          
                        </div>
                    </div>
                </div>
                
              

            </body>

            </html>
            
            
        """.trimIndent()

                // Writes the page with Kotlin's default UTF-8 charset and replaces any earlier
                // contents of the file.
                file.writeText(htmlString)

                // The PDF name starts from the first shipment's tracking number. mobileId is used
                // instead when the list is empty or that tracking number is null. An empty
                // tracking number is kept, because only null triggers the fallback.
                val pdfFileName =
                    storeModel.shipmentList.firstOrNull()?.trackingNumber ?: storeModel.mobileId
                // The PDF goes in the app's files directory, not the cache, under a name built
                // from the base value, an underscore, the header title and the ".pdf" extension.
                val pdfFile = File(
                    context.filesDir,
                    FileNameBuilder.build(
                        pdfFileName,
                        "_",
                        context.getString(R.string.store_receipt_header_title),
                        ".pdf"
                    )
                )
                // Start the conversion
                PdfConverter.create(context, file.absolutePath, "html", pdfFile)
                    .startConversion()

                // The authority is the package name plus ".provider". FileProvider requires it to
                // match a provider declared for the app, and it throws IllegalArgumentException if
                // the file lies outside that provider's configured paths.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    pdfFile
                )
                // ACTION_SEND with a content URI in EXTRA_STREAM lets the receiving app read the
                // PDF without direct file access.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // This assignment replaces any earlier flags with the read grant. Without the
                    // grant, the receiving app cannot open the content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                // Wrapping the intent in a chooser with a null title makes the system show its app
                // picker on each share rather than reusing a default app.
                context.startActivity(
                    Intent.createChooser(shareIntent, null)
                )
            }
            // Kind 1 passes secondary to primary as a string. The function type's parameters are
            // erased at runtime, so only a non-String secondary fails here, at the String cast.
            1 -> (primary as (String) -> Unit).invoke(secondary as String)
            2 -> {
                // Only the Resource type itself is checked at runtime. A Resource carrying some
                // other payload fails later, when dataState is read from its data.
                val result = primary as Resource<PremiumEnrollmentFeeState>
                val viewModel = secondary as PremiumUpgradeViewModel
                // Reads the current UI fee state and copies it with its first constructor
                // parameter replaced. The copy is then assigned to feeState, so both must belong
                // to the same view model instance.
                viewModel.feeState.value = viewModel.feeUiState.value.copy(
                    PremiumEnrollmentFeeData(0).apply {
                        // The apply block sets the new fee data's data from the resource's
                        // dataState before copy receives it.
                        data = result.data.dataState
                    },
                )
            }
            else -> (primary as (String) -> Unit).invoke((secondary as AttachmentUiModel).id)
        }
    }
}
