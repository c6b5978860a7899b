/*
 * Builds the bottom sheet for adding a file. UploadModalSheet opens a modal sheet with three
 * options (camera, gallery, file) and hands them to UploadContent, which registers the
 * activity-result launchers and draws the row of options. Tapping an option opens the matching
 * system picker; the camera first passes through a permission gate and then takes a photo into a
 * URI created just before launch. Each result is turned into file info by getFileInfo and handed
 * to onSelected as PickedFiles.Single or PickedFiles.Multiple, while a cancelled or empty result
 * hands over nothing. UploadConfig picks single or multiple pickers and caps multiple results at
 * maxFiles.
 */
package app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.PermissionGate
import app.support.createImageUri
import app.support.dpToSp
import app.support.getFileInfo
import theme.isDarkTheme
import app.ui.theme2.AppColors

/**
 * Header row: SpaceBetween puts the title at the start and the icon at the end. Only the icon
 * takes taps, not the whole row.
 */
@Composable
fun AddFileButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_16dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.add_a_file),
            style = MaterialTheme.typography.titleMedium,
            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_upload)),
            color = if (isDarkTheme()) AppColors.textColorDark else AppColors.textColorLight
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_add_image),
            contentDescription = stringResource(R.string.add_image),
            modifier = Modifier
                .size(dimensionResource(R.dimen.dimen5dp))
                .clickable { onClick() },
            tint = if (isDarkTheme()) AppColors.textColorDark else AppColors.textColorLight
        )
    }
}

/**
 * The options list is rebuilt on each composition through stringResource, so labels follow the
 * current locale, and its order is the left-to-right order on screen. Nothing here closes the
 * sheet after a pick, so onSelected or its caller must hide it if needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UploadModalSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    config: UploadConfig,
    onSelected: (PickedFiles) -> Unit
) {
    val items = listOf(
        UploadOption(UploadSource.CAMERA, R.drawable.ic_camera, stringResource(R.string.take_photo)),
        UploadOption(UploadSource.GALLERY, R.drawable.ic_gallery, stringResource(R.string.gallery)),
        UploadOption(UploadSource.FILE, R.drawable.ic_clip, stringResource(R.string.file))
    )

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.dimen_16dp),
            topEnd = dimensionResource(id = R.dimen.dimen_16dp)
        ),
        dragHandle = null,
    ) {
        UploadContent(
            onDismiss = onDismiss,
            items = items,
            config= config,
            onSelected = onSelected
        )
    }
}

/**
 * Every launcher is registered on every composition and never inside a branch, which
 * rememberLauncherForActivityResult needs so each registration stays matched to its result
 * callback.
 */
@Composable
fun UploadContent(
    onDismiss: () -> Unit,
    items: List<UploadOption>,
    config: UploadConfig,
    onSelected: (PickedFiles) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.dimen_16dp)),
        verticalArrangement = Arrangement.Top
    ) {
        val context = LocalContext.current
        // TakePicture reports only success or failure, not the URI, so the URI is kept in
        // remembered state for the result callback to read back.
        var cameraUri by remember { mutableStateOf<Uri?>(null) }
        // true while the camera permission prompt is shown
        var launchedOnce by remember { mutableStateOf(false) }
        // The camera writes to the URI passed to launch. A false result, such as a cancelled shot,
        // delivers nothing even though the URI was already created.
        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            val uri = cameraUri
            if (success && uri != null) {
                onSelected(PickedFiles.Single(getFileInfo(context, uri)))
            }
        }

        // The gate is composed only while launchedOnce is true. Granted, denied and dismissed all
        // reset it to false, so the gate leaves composition and a later camera tap can show it
        // again. On grant, the URI is stored in cameraUri before launch so the callback can find
        // it.
        if (launchedOnce) {
            PermissionGate(
                onPermissionGranted = {
                    launchedOnce = false
                    val uri = createImageUri(context)
                    cameraUri = uri
                    cameraLauncher.launch(uri)
                },
                onDenied = { launchedOnce = false },
                onDismiss = { launchedOnce = false }
            )
        }

        // PickVisualMedia returns null when the user backs out, and then nothing is delivered.
        val galleryPickerLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                onSelected(PickedFiles.Single(getFileInfo(context, uri)))
            }
        }

        // A null maxFiles means no cap, because take(uris.size) keeps every URI. With maxFiles = 3
        // and five photos picked, the first three in the picker's order are delivered and the
        // other two are dropped. maxFiles must be zero or more, since take rejects a negative
        // count; zero yields an empty Multiple.
        val galleryMultiplePickerLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris ->
            if (uris.isNotEmpty()) {
                onSelected(PickedFiles.Multiple(ArrayList(uris.take(config.maxFiles ?: uris.size).map { getFileInfo(context, it) })))
            }
        }

        // OpenDocument is given the MIME filter at launch time and returns null on cancel.
        val filePickerLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri ->
            if (uri != null) {
                onSelected(PickedFiles.Single(getFileInfo(context, uri)))
            }
        }

        // Uses the same maxFiles cap as the multiple gallery picker. For example, a null cap keeps
        // every document the user picked.
        val fileMultiplePickerLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) { uris ->
            if (uris.isNotEmpty()) {
                onSelected(PickedFiles.Multiple(ArrayList(uris.take(config.maxFiles ?: uris.size).map { getFileInfo(context, it) })))
            }
        }

        AddFileButton(onClick = onDismiss)

        HorizontalDivider(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.dimen_0dp)
            ),
            color = if (isDarkTheme()) AppColors.dividerColorDark else AppColors.dividerColorLight
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_20dp)))

        UploadOptionList(
            items = items,
            onSelect = { type ->
                when (type) {
                    UploadSource.CAMERA -> {
                        // A camera tap only raises the flag. The launch itself happens in the
                        // gate's grant callback after the next recomposition.
                        launchedOnce = true
                    }
                    UploadSource.GALLERY -> {
                        // ImageOnly limits both the single and the multiple gallery picker to
                        // images, leaving out videos.
                        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        if (config.allowMultiple) {
                            galleryMultiplePickerLauncher.launch(request)
                        } else {
                            galleryPickerLauncher.launch(request)
                        }
                    }
                    UploadSource.FILE -> {
                        // These types are passed to the document picker as its filter, so only
                        // JPEG, PNG and PDF files can be chosen there.
                        val mimePatters = arrayOf(
                            "image/jpeg",
                            "image/png",
                            "application/pdf"
                        )
                        if (config.allowMultiple) {
                            fileMultiplePickerLauncher.launch(mimePatters)
                        } else {
                            filePickerLauncher.launch(mimePatters)
                        }
                    }
                }
            }
        )
    }
}

/**
 * The whole column, icon and label together, is the tap target. The label also serves as the
 * icon's content description.
 */
@Composable
fun UploadOptionItem(
    option: UploadOption,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = option.iconRes),
            contentDescription = option.label,
            modifier = Modifier.size(dimensionResource(R.dimen.upload_option_icon_size))
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_8dp)))
        Text(
            text = option.label,
            style = MaterialTheme.typography.titleSmall,
            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_upload)),
            color = if (isDarkTheme()) AppColors.textColorDark else AppColors.textColorLight
        )
    }
}

/**
 * SpaceBetween spreads the options across the padded width. Each tap reports the option's
 * UploadSource, not its position, so reordering items does not change what each tap does.
 */
@Composable
fun UploadOptionList(
    items: List<UploadOption>,
    onSelect: (UploadSource) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_24dp)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        items.forEach { option ->
            UploadOptionItem(
                option = option,
                onClick = { onSelect(option.type) }
            )
        }
    }
}
