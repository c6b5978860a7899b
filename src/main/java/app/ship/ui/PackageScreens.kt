/*
 * Renders the package-type tab of the shipping flow in Jetpack Compose. PackagesScreen asks the
 * view model for package types once, when none are loaded. PackagesContent then shows a loading
 * indicator, an error message or the lists, depending on the state it reads. On success it splits
 * the types into standard and non-standard groups, sorts each by a fixed order and stores them in
 * the view model, and PackageListContent reads them back to draw two lazy lists. PackageTypeItem
 * turns each type into a CardItem for display and a PackageItem that PackageCard passes to
 * SelectPackageAction when tapped.
 */
@file:JvmName("PackageScreens")

package app.ship.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import theme.isDarkTheme as isDarkMode
import app.shipping2.CardItem
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.packagesTab.data.model.AvailablePackagingTypes
import kotlinx.coroutines.launch
import app.ui.LoadingDialog as LoadingIndicator
import app.addressbook.viewmodel.PackageShipViewModel as PackagesViewModel
import app.packages.PackagesTypesState as PackagesTypeState
import app.support.joinWithUnderscore as accessibleText
import app.support.dpToSp
import app.ui.theme2.AppColors
import util.PackagesTabUtil

/**
 * Draws the card's square icon with no content description, so screen readers skip it; the test
 * tag is formatted from the item's image description string, which gives each package type its own
 * tag.
 */
@Composable
fun PackageImage(item: CardItem) {
    val painter = painterResource(item.imageRes)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(dimensionResource(2131165378))
            .width(dimensionResource(2131165378))
            .testTag(stringResource(2131826252, stringResource(item.imageDescriptionRes)))
    )
}

/**
 * Builds one clickable, bordered card whose border colour follows the dark-mode flag. The
 * remembered coroutine scope lives as long as the card stays in composition. It is handed to
 * SelectPackageAction with the package and user data, and a new action is built and invoked on
 * every click.
 */
@Composable
fun PackageCard(
    item: CardItem,
    navHostController: NavHostController,
    packageItem: PackageItem,
    userDataPreference: UserDataPreference
) {
    val coroutineScope = rememberCoroutineScope()
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDarkMode()) {
        BorderStroke(dimensionResource(2131166000), AppColors.BorderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.BorderDark)
    }
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(2131165318), vertical = dimensionResource(2131165315))
    // Spoken click label for accessibility: the card title followed by a fixed suffix string.
    val clickLabel = item.title + stringResource(2131824570)
    Card(
        modifier = modifier.clickable(
            onClickLabel = clickLabel,
            role = Role.Button,
            onClick = {
                SelectPackageAction(coroutineScope, navHostController, packageItem, userDataPreference)()
            }
        ),
        shape = MaterialTheme.shapes.medium,
        colors = cardColors,
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131165659), vertical = dimensionResource(2131165659)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon on the left; the title sits above the dimension label in a column padded away
            // from the icon.
            PackageImage(item)
            Column(modifier = Modifier.padding(start = dimensionResource(2131165659))) {
                PackageSubtitle(item)
                PackageLabel(item)
            }
        }
    }
}

/**
 * Resolves the text from label first, then labelRes, then an empty string, and draws nothing when
 * the result is empty; type "01" always gets an empty label from PackageTypeItem, so its card has
 * no second line.
 */
@Composable
fun PackageLabel(item: CardItem) {
    val label = item.label ?: item.labelRes?.let { stringResource(it) } ?: ""
    val description = accessibleText(label)
    if (label.length > 0) {
        val style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165443))
        )
        val color = if (isDarkMode()) AppColors.TextDark else AppColors.TextLabel
        Text(
            text = label,
            modifier = Modifier
                .semantics { contentDescription = description }
                .testTag(stringResource(2131826271, stringResource(item.labelDescriptionRes))),
            color = color,
            style = style
        )
    }
}

@Composable
fun PackageSubtitle(item: CardItem) {
    // Resolved like PackageLabel, but the Text is always drawn, even when the title ends up empty.
    val title = item.title ?: item.titleRes?.let { stringResource(it) } ?: ""
    val description = accessibleText(title)
    val style = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165443))
    )
    val color = if (isDarkMode()) AppColors.TextDark else AppColors.TextPrimary
    Text(
        text = title,
        modifier = Modifier
            .semantics { contentDescription = description }
            .testTag(stringResource(2131826271, stringResource(item.titleDescriptionRes))),
        color = color,
        style = style
    )
}

/**
 * Reads both lists and the user data from the view model, which PackagesContent has just filled.
 * The standard list always comes first. The hint and the non-standard list appear only when at
 * least one non-standard type exists.
 */
@Composable
fun PackageListContent(packagesViewModel: PackagesViewModel, navHostController: NavHostController) {
    val nonStandardPackages = packagesViewModel.nonStandardPackages
    val userDataPreference = packagesViewModel.userDataPreference
    Column(modifier = Modifier.fillMaxSize()) {
        StandardPackageList(packagesViewModel.standardPackages.value, userDataPreference.value, navHostController)
        if (nonStandardPackages.value.isNotEmpty()) {
            Column {
                PackageHintMessage()
                NonStandardPackageList(nonStandardPackages.value, userDataPreference.value, navHostController)
            }
        }
    }
}

/**
 * Maps one API packaging type to display data and to the navigation payload. CardItem keeps the
 * raw dimensions, with only null turned into "". PackageItem also blanks "00". For example, length
 * "00", width "10" and height null give CardItem "00", "10", "" and PackageItem "", "10", "".
 */
@Composable
fun PackageTypeItem(
    item: AvailablePackagingTypes,
    index: Int,
    userDataPreference: UserDataPreference,
    navHostController: NavHostController
) {
    val packageType = item.packageType
    val packageImage = PackagesTabUtil.getPackageImage(item.packageType)
    val packageName = packageTypeName(item)
    // Type "01" never shows dimensions; every other type shows whatever packageDimensions builds.
    val dimensions = if (item.packageType != "01") packageDimensions(item) else ""
    val imageDescriptionRes = packageTypeDescriptionRes(item)
    val labelDescriptionRes = if (item.packageType != "01") {
        // Type codes not listed here fall back to the same label description as "01".
        when (item.packageType) {
            "01" -> 2131826677
            "03" -> 2131826669
            "04" -> 2131826693
            "24" -> 2131826727
            "25" -> 2131826721
            "30" -> 2131826697
            "21L" -> 2131826657
            "21M" -> 2131826661
            "21S" -> 2131826665
            else -> 2131826677
        }
    } else {
        2131826677
    }
    // The title description uses the same lookup as the image description, so the title and icon
    // test tags come from one string per type.
    val titleDescriptionRes = packageTypeDescriptionRes(item)
    val cardItem = CardItem(
        id = packageType,
        imageRes = packageImage,
        title = packageName,
        label = dimensions,
        imageDescriptionRes = imageDescriptionRes,
        titleDescriptionRes = titleDescriptionRes,
        labelDescriptionRes = labelDescriptionRes,
        index = index,
        packageType = item.packageType,
        length = item.length ?: "",
        width = item.width ?: "",
        height = item.height ?: ""
    )
    // "00" means the dimension is not set
    val length = if (item.length == "00") "" else item.length ?: ""
    val width = if (item.width == "00") "" else item.width ?: ""
    val height = if (item.height == "00") "" else item.height ?: ""
    val name = packageTypeName(item)
    val packageDimensions = if (item.packageType != "01") packageDimensions(item) else ""
    PackageCard(
        cardItem,
        navHostController,
        PackageItem(item.packageType, length, width, height, "", name, packageDimensions, null, item.packageType, 6),
        userDataPreference
    )
}

/**
 * The branches are checked in order, so loading wins over an error. While loading, the indicator
 * appears only when selectedTabIndex is 2; otherwise nothing is drawn. An error from either the
 * response or the state shows NoPackagesMessage. If the response is null or unsuccessful and
 * carries no error text, nothing is drawn.
 */
@Composable
fun PackagesContent(
    packagesTypeState: PackagesTypeState,
    packagesViewModel: PackagesViewModel,
    navHostController: NavHostController,
    selectedTabIndex: Int
) {
    val response = packagesTypeState.packagingTypesData
    if (packagesTypeState.loading) {
        if (selectedTabIndex == 2) {
            LoadingIndicator({})
        }
    } else if (!response?.errorMessage.isNullOrEmpty() || !packagesTypeState.errorMessage.isNullOrEmpty()) {
        NoPackagesMessage()
    } else if (response != null && response.success) {
        // Entries whose packageTypeId is "00" are dropped, and a null type list is treated as
        // empty.
        val availablePackagingTypes = response.availablePackagingTypes?.filter { it.packageTypeId != "00" }
            ?: emptyList()
        // "24" and "25" are the non-standard package types
        val nonStandardPackages = ArrayList<AvailablePackagingTypes>()
        val standardPackages = ArrayList<AvailablePackagingTypes>()
        // Splits the list in a single pass; every type other than "24" and "25" counts as
        // standard.
        for (packagingType in availablePackagingTypes) {
            if (packagingType.packageType != "25" && packagingType.packageType != "24") {
                standardPackages.add(packagingType)
                continue
            }
            nonStandardPackages.add(packagingType)
        }
        // Index 0 holds the non-standard group and index 1 the standard group; the two assignments
        // below depend on that order.
        val packageGroups = listOf(nonStandardPackages, standardPackages)
        // Sorting uses indexOf in this list, so unlisted types get -1 and sort before listed ones,
        // and stable sorting keeps ties in API order. For example, [03, 30, 04, 01] becomes [30,
        // 04, 01, 03].
        val standardOrder = listOf("04", "01", "21S", "21M", "21L", "03")
        packagesViewModel.standardPackages.value = packageGroups[1]
            .sortedWith(compareBy<AvailablePackagingTypes> { standardOrder.indexOf(it.packageType) })
        val nonStandardOrder = listOf("25", "24")
        // The nonStandardPackages collected in the loop above are sorted here; when there are none,
        // PackageListContent shows neither the hint nor the non-standard list.
        packagesViewModel.nonStandardPackages.value = packageGroups[0]
            .sortedWith(compareBy<AvailablePackagingTypes> { nonStandardOrder.indexOf(it.packageType) })
        // Draws from the view-model lists assigned just above.
        PackageListContent(packagesViewModel, navHostController)
    }
}

/**
 * Shows one fixed message, using the same string for the visible text and, through accessibleText,
 * for the content description; the bottom padding uses a different dimension than the other three
 * sides.
 */
@Composable
fun NoPackagesMessage() {
    val description = accessibleText(stringResource(2131823248))
    val message = stringResource(2131823248)
    val style = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165445))
    )
    val color = if (isDarkMode()) AppColors.TextDark else AppColors.TextPrimary
    val modifier = Modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318),
        bottom = dimensionResource(2131165317)
    )
    Text(
        text = message,
        modifier = modifier
            .semantics { contentDescription = description }
            .testTag(stringResource(2131826271, stringResource(2131822865))),
        color = color,
        style = style
    )
}

/**
 * Same layout and style as NoPackagesMessage, but with its own message and a different test-tag
 * format.
 */
@Composable
fun PackageHintMessage() {
    val description = accessibleText(stringResource(2131824395))
    val message = stringResource(2131824395)
    val style = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165445))
    )
    val color = if (isDarkMode()) AppColors.TextDark else AppColors.TextPrimary
    val modifier = Modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318),
        bottom = dimensionResource(2131165317)
    )
    Text(
        text = message,
        modifier = modifier
            .semantics { contentDescription = description }
            .testTag(stringResource(2131826269, stringResource(2131824397))),
        color = color,
        style = style
    )
}

@Composable
fun NonStandardPackageList(
    nonStandardPackageList: List<AvailablePackagingTypes>,
    userDataPreference: UserDataPreference,
    navHostController: NavHostController
) {
    // Fixed height of 100 dp per entry: two non-standard types give 200 dp, and the code only
    // calls this when the list is non-empty.
    LazyColumn(modifier = Modifier.height((nonStandardPackageList.size * 100).dp)) {
        itemsIndexed(nonStandardPackageList) { index, item ->
            PackageTypeItem(item, index, userDataPreference, navHostController)
        }
    }
}

@Composable
fun PackagesScreen(
    navHostController: NavHostController,
    packagesViewModel: PackagesViewModel,
    selectedTabIndex: Int
) {
    // The state is read during composition. The effect below sees the value from the first
    // composition.
    val packagesTypeState = packagesViewModel.packagesTypeState.value
    DisposableEffect(true) {
        onDispose { }
    }
    // Runs once when the screen enters composition and fetches only if no packaging data is loaded
    // yet. The error code and message on the current state are cleared first. The fetch runs in
    // viewModelScope, so it is tied to the view model's lifetime rather than this composable's.
    LaunchedEffect(Unit) {
        if (packagesTypeState.packagingTypesData == null) {
            val shipFromAddress = packagesViewModel.shipFromAddress.value
            val shipToAddress = packagesViewModel.shipToAddress.value
            packagesViewModel.mutablePackagesTypeState.value.errorCode = null
            packagesViewModel.mutablePackagesTypeState.value.errorMessage = null
            packagesViewModel.viewModelScope.launch {
                packagesViewModel.fetchPackageTypes(shipFromAddress, shipToAddress)
            }
        }
    }
    // Fills the screen with the theme background and hands all branching to PackagesContent.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        PackagesContent(packagesTypeState, packagesViewModel, navHostController, selectedTabIndex)
    }
}

/**
 * Shared row renderer for the standard types; it sets the list's maximum height rather than a
 * fixed height.
 */
@Composable
fun StandardPackageList(
    standardPackageList: List<AvailablePackagingTypes>,
    userDataPreference: UserDataPreference,
    navHostController: NavHostController
) {
    // The list may be shorter than its content allows but never taller than 100 dp per entry; six
    // types cap it at 600 dp.
    LazyColumn(modifier = Modifier.heightIn(min = 0.dp, max = (standardPackageList.size * 100).dp)) {
        itemsIndexed(standardPackageList) { index, item ->
            PackageTypeItem(item, index, userDataPreference, navHostController)
        }
    }
}

/**
 * Maps a package type code to its display name; any unknown code falls back to the "01" name.
 */
@Composable
fun packageTypeName(item: AvailablePackagingTypes): String {
    return when (item.packageType) {
        "01" -> stringResource(2131826680)
        "03" -> stringResource(2131826672)
        "04" -> stringResource(2131826696)
        "24" -> stringResource(2131826730)
        "25" -> stringResource(2131826724)
        "30" -> stringResource(2131826699)
        "21L" -> stringResource(2131826660)
        "21M" -> stringResource(2131826664)
        "21S" -> stringResource(2131826668)
        else -> stringResource(2131826680)
    }
}

/**
 * Returns a string resource id rather than a string, because callers pass it on to CardItem and to
 * stringResource for test tags; unknown codes fall back to the "01" id.
 */
@Composable
fun packageTypeDescriptionRes(item: AvailablePackagingTypes): Int {
    return when (item.packageType) {
        "01" -> 2131826679
        "03" -> 2131826671
        "04" -> 2131826695
        "24" -> 2131826729
        "25" -> 2131826723
        "30" -> 2131826698
        "21L" -> 2131826659
        "21M" -> 2131826663
        "21S" -> 2131826667
        else -> 2131826679
    }
}

fun packageDimensions(packageType: AvailablePackagingTypes): String {
    // Unset fields (null, empty or "00") are left out; for example
    // length 12, width 9, height 3 gives "12x9x3 in".
    val parts = listOf(packageType.length, packageType.width, packageType.height)
        .filter { !it.isNullOrEmpty() && it != "00" }
    // Parts are joined with "x" and " in" is appended. If only the length "12" is set, the result
    // is "12 in". With nothing set it returns "", which PackageLabel hides.
    return if (parts.isEmpty()) "" else parts.joinToString("x") + " in"
}
