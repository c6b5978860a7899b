/*
 * Builds a fixed list of seven consent sections on each composition and hands it, with the
 * context, to the shared agreement composable. The first section is underlined, drawn with a line,
 * and carries a version-update link to a PDF whose path depends on the current locale. Sections
 * two to five pair a title with a description, and a separator and a footer notice follow them.
 */
package app.emailverification

import android.content.Context
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.signup.usersignup.data.model.KoreanConsentSectionDetail
import com.galberio.mobile.android.signup.usersignup.data.model.LinkDetails
import com.galberio.mobile.android.signup.usersignup.data.model.LinkType
import com.galberio.mobile.android.signup.usersignup.data.model.SectionType
import app.support.AppConfig
import unnamed.AgreementComponents

/**
 * Shows the Korean consent sections, built in place.
 */
class KoreanConsentContent(
    private val context: Context,
    private val viewModel: SignUpViewModel
) {
    @Composable
    fun Content() {
        // Read during composition and not remembered, so each recomposition picks up the current
        // tag.
        val localeTag = AppConfig.localeTag

        // The single %s is filled with the locale tag, so each locale points at its own copy of
        // the PDF under the same path.
        val agreementAssetUrl = String.format(
            "https://www.galberio.com/assets/resources/webcontent/%s/UPS_Affiliate_List.pdf",
            localeTag
        )

        // Only the first entry sets hasLine and a version update. The second uses plain TEXT, the
        // other titled entries are UNDERLINED, and the LINE and INFO entries set no title.
        val sections = listOf(
            KoreanConsentSectionDetail(
                titleRes = R.string.korean_agreement_title_1,
                descriptionRes = R.string.korean_agreement_desc_1,
                type = SectionType.UNDERLINED,
                hasLine = true,
                _versionUpdate = listOf(
                    Pair(
                        R.string.korean_agreement_version_update,
                        LinkDetails(
                            link = agreementAssetUrl,
                            linkType = LinkType.PDF
                        )
                    )
                )
            ),
            KoreanConsentSectionDetail(
                titleRes = R.string.korean_agreement_title_2,
                descriptionRes = R.string.korean_agreement_desc_2,
                type = SectionType.TEXT
            ),
            KoreanConsentSectionDetail(
                titleRes = R.string.korean_agreement_title_3,
                descriptionRes = R.string.korean_agreement_desc_3,
                type = SectionType.UNDERLINED
            ),
            KoreanConsentSectionDetail(
                titleRes = R.string.korean_agreement_title_4,
                descriptionRes = R.string.korean_agreement_desc_4,
                type = SectionType.UNDERLINED
            ),
            KoreanConsentSectionDetail(
                titleRes = R.string.korean_agreement_title_5,
                descriptionRes = R.string.korean_agreement_desc_5,
                type = SectionType.UNDERLINED
            ),
            KoreanConsentSectionDetail(
                type = SectionType.LINE
            ),
            KoreanConsentSectionDetail(
                descriptionRes = R.string.korean_agreement_footer,
                type = SectionType.INFO
            )
        )

        AgreementComponents.KoreanConsentSections(
            sections = sections,
            context
        )
    }
}
