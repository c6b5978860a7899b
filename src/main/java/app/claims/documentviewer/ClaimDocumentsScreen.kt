/*
 * Shows a carousel of claim documents, one pager page per document, and draws each document's
 * loaded content. showClaimDocuments records a screen view, creates the pager state and hosts
 * showDocumentPager inside a themed scaffold whose title follows the current page. Each time the
 * current page changes, the document at that index is passed to the view model's loadDocument. The
 * view model's document state flow is collected and handed to DocumentPageContent for each page,
 * and showContentState maps a content state to a spinner, an image, a page list, text or an error
 * message.
 */
@file:JvmName("ClaimDocumentsScreen")

package app.claims.documentviewer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.preferences.ui.showCarouselPosition
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import app.ui.theme2.AppColors
import app.claims5.ClaimTrackingScreen as ClaimsScreen
import app.claims5.ClaimsTracker
import claims.document.ClaimDocumentViewModel
import claims.document.FieldStringBuilder as DocumentContentState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.details.model.ClaimDocument
import kotlinx.coroutines.launch

@Composable
fun showContentState(contentState: DocumentContentState) {
    // The when is exhaustive over the content state variants, so a new variant must get a branch
    // here before this compiles.
    when (contentState) {
        is DocumentContentState.Initial,
        is DocumentContentState.Loading -> {
            // Initial and Loading share this branch, so a spinner shows both before loading starts
            // and while it runs.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        is DocumentContentState.Image -> {
            showBitmap(bitmap = contentState.bitmap)
        }

        is DocumentContentState.Pages -> {
            showPages(pages = contentState.pages)
        }

        is DocumentContentState.Text -> {
            showText(content = contentState.text)
        }

        is DocumentContentState.Error -> {
            // An error fills the area with its own message, centered and padded, in place of any
            // document content.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = contentState.text,
                    modifier = Modifier.padding(dimensionResource(R.dimen.darty_spacing_normal)),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun showText(content: String) {
    val scrollState = rememberScrollState()
    // The modifier order matters: verticalScroll comes before padding, so the padding scrolls with
    // the text rather than staying fixed around the viewport.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(dimensionResource(R.dimen.darty_spacing_normal)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(text = content)
    }
}

@Composable
fun showClaimDocuments(
    documents: List<ClaimDocument>,
    claimNumber: String,
    initialPage: Int,
    viewModel: ClaimDocumentViewModel,
    onBack: () -> Unit,
) {
    // Only the flow's current value is read here, not collected, so a later emission does not
    // recompose this function.
    val userDataPreference = viewModel.userDataFlow.value
    // The Unit key runs the tracking call once each time this screen enters composition, not on
    // recompositions or page changes.
    LaunchedEffect(Unit) {
        ClaimsTracker.trackClaimView(ClaimsScreen.ATTACHMENT_PREVIEW_SCREEN, userDataPreference)
    }

    // The page count is read through a lambda, so the pager uses the list's current size;
    // initialPage sets the starting page.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { documents.size },
    )
    // getOrNull gives null for an empty list or an out-of-range page, so the title below falls
    // back to the downloads string instead of throwing.
    val currentDocument = documents.getOrNull(pagerState.currentPage)

    // Keyed on the current page, this restarts on every page change. It asks the view model to
    // load the newly shown document together with the claim number.
    LaunchedEffect(pagerState.currentPage) {
        val doc = documents.getOrNull(pagerState.currentPage)
        if (doc != null) {
            viewModel.loadDocument(doc, claimNumber)
        }
    }

    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            ShipperDetailsSection(
                icon = painterResource(R.drawable.ic_close_quantity_adjust),
                title = currentDocument?.fileName ?: stringResource(R.string.downloads),
                onIconClick = onBack,
            )
        },
        content = { padding ->
            showDocumentPager(
                documents = documents,
                claimNumber = claimNumber,
                pagerState = pagerState,
                viewModel = viewModel,
            )
        },
    )
}

@Composable
fun showDocumentPager(
    documents: List<ClaimDocument>,
    claimNumber: String,
    pagerState: PagerState,
    viewModel: ClaimDocumentViewModel,
) {
    // This scope is tied to this composable, so arrow-button scrolls started in it are cancelled
    // when the pager leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // collectAsState makes pages recompose whenever the view model emits new per-document states.
    val documentStates = viewModel.documentStatesFlow.collectAsState()
    val userDataPreference = viewModel.userDataFlow.value

    LaunchedEffect(pagerState.currentPage) {
        val doc = documents.getOrNull(pagerState.currentPage)
        if (doc != null) {
            viewModel.loadDocument(doc, claimNumber)
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Each page builds a DocumentPageContent from the document list and the collected states,
        // then calls Page with that page's index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageContent = {
                DocumentPageContent(documents, documentStates).Page(it)
            },
        )
        // The back arrow shows only after the first page. Example: on page 0 it is hidden, and on
        // page 1 it is shown and scrolls to page 0.
        if (pagerState.currentPage > 0) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(dimensionResource(R.dimen.darty_spacing_normal))
                    .size(dimensionResource(R.dimen.darty_size_xlarge))
                    .background(AppColors.overlayBackground.copy(alpha = 0.7f), CircleShape),
                onClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        // This runs only after the animated scroll returns, so the index passed is
                        // the page just reached. Example: tapping back on page 2 reports index 1.
                        userDataPreference.showCarouselPosition(
                            index = pagerState.currentPage,
                        )
                    }
                },
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            }
        }
        // lastIndex is size minus one, so the forward arrow is hidden on the final page. With one
        // document (lastIndex 0) or none (lastIndex -1), this is false on page 0, so no forward
        // arrow appears.
        if (pagerState.currentPage < documents.lastIndex) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(dimensionResource(R.dimen.darty_spacing_normal))
                    .size(dimensionResource(R.dimen.darty_size_xlarge))
                    .background(AppColors.overlayBackground.copy(alpha = 0.7f), CircleShape),
                onClick = {
                    coroutineScope.launch {
                        // Same as the back button, but one page forward. Example: from page 0 of
                        // three, this scrolls to page 1 and then reports index 1.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        userDataPreference.showCarouselPosition(
                            index = pagerState.currentPage,
                        )
                    }
                },
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}

@Composable
fun showBitmap(bitmap: Bitmap) {
    // ContentScale.Fit scales the whole bitmap to fit inside the screen while keeping its aspect
    // ratio.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = stringResource(R.string.claim_document),
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun showPages(pages: List<Bitmap>) {
    // All pages sit in one vertically scrolling column, so a multi-page document reads top to
    // bottom inside a single pager page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every bitmap becomes a full-width image in list order, with vertical padding separating
        // consecutive pages.
        pages.forEach { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.claim_document_page),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.size_2)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
