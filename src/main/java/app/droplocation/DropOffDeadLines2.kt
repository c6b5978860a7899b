/*
 * Draws store drop-off deadlines with Jetpack Compose by calling the Composer directly.
 * DropOffSection chooses the data by country code. For "US" and "PR" it sends the air/ground list
 * through InfoHeader and DeadLineList, which emits one DeadLineRow per entry under a header row.
 * Any other code, including null, builds domestic and international tabs for
 * HomeTabs.HomeTabsContent. Each function opens a restart group, skips when its change flags say
 * its inputs match, and registers a restart lambda with the same arguments. Remembered slots are
 * read in a fixed order within each group, so reordering rememberedValue calls or replace groups
 * shifts every later slot.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.droplocation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import theme.DarkThemeChecker

import app.payment.charges.SemanticsArrayLambda
import dropofflambdas.DeadLineListLambda

import app.home.DispatchLambda

import android.content.Context

import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.X_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer as a_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.platform.LocalContext

import app.signup3.ConstantTwoAction
import app.home.tabs.HomeTab
import app.home.tabs.HomeTabs
import app.additionaloptions.NegativeOffsetCallback
import storeinfo.StorePhoto
import app.support.ColorHelper
import app.support.DayAndTimes
import support.localizeDayList
import app.ui.lambdas3.ComposerUtils
import app.ui.theme2.AppColors

import coil3.compose.k_2

import createclaim.ui.ComposerStateHelper


import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel


import resources.DimensionResources
import resources.StringResources

import androidx.compose.ui.semantics.semantics

import app.ui.lambdas.SemanticsTextLambda

import q1.s0_2 as TextStyle

import androidx.compose.ui.text.font.FontWeight

import unnamed.ComposeNodeUtils
import unnamed.StringTagModifierUtils

object DropOffDeadLines2
{
  // Emits nothing when list is null or empty. Otherwise it emits a column with a header row
  // followed by one DeadLineRow per entry, in list order.
  @JvmStatic
  fun DeadLineList(list: List<DayAndTimes>?, composer: a_2, changed: Int)
  {
    val impl = composer.startRestartGroup(-1020053814)
    // Skip test on the change flags. DropOffSection passes changed = 0, so an unchanged list gives
    // 2 and 2 and 3 == 2, and the group is skipped if the composer is skipping. A changed list
    // gives 4, and 4 and 3 == 0, so the function recomposes.
    if ((((if (impl.changedInstance(list)) 4 else 2) or changed) and 3) == 2 && impl.skipping)
    {
      impl.skipToGroupEnd()
    }
    else if (list != null)
    {
      // This replace group is opened and closed whether or not the list is empty, so the group
      // structure is the same in both cases.
      impl.startReplaceGroup(-1389255270)
      if (!list.isEmpty())
      {
        val columnModifier = D0_2.j(V0_2.w(k_2.c(Modifier), false), 0f,
                DimensionResources.dimension(impl, 2131165659), 0f, 0f, 13)
        val policy = x_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
        val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val materializedModifier = impl.materialize(columnModifier)
        val constructor = h1.e_2.a_2.b_4
        // Emitting a node needs an applier. Without one the call ends by throwing, and no node is
        // started.
        if (impl.applier == null)
        {
          F0.g_2.b()
          throw NullPointerException()
        }
        // On first composition a new node is created with constructor. On later passes the
        // existing node is reused in place.
        impl.startReusableNode()
        if (impl.inserting)
        {
          impl.createNode(constructor)
        }
        else
        {
          impl.useNode()
        }
        F0.P1_2.a(impl, policy, h1.e_2.a_2.f)
        F0.P1_2.a(impl, localMap, h1.e_2.a_2.e_4)
        val setCompositeKeyHash = h1.e_2.a_2.g
        // The key hash is written only when the node is new or the hash stored in the slot
        // differs. An unchanged hash on recomposition skips the update.
        if (impl.inserting || impl.rememberedValue() != compositeKeyHash)
        {
          ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        F0.P1_2.a(impl, materializedModifier, h1.e_2.a_2.d_4)
        // Header row with the column titles, followed by one row per deadline
        DeadLineRow(DayAndTimes("", StringResources.string(impl, 2131820954), StringResources.string(impl, 2131823300)),
                true, impl, 48)
        // Wrapping the loop in its own group keeps a change in list length from disturbing slots
        // outside it.
        impl.startReplaceGroup(-104056079)
        for (deadLine in list)
        {
          DeadLineRow(deadLine, false, impl, 48)
        }
        impl.endReplaceGroup()
        impl.endNode()
      }
      impl.endReplaceGroup()
    }
    // endRestartGroup returns null when nothing read here can invalidate the group, and then no
    // restart lambda is stored.
    val scope = impl.endRestartGroup()
    if (scope != null)
    {
      // The lambda keeps list and the caller's original changed value so a later restart can call
      // DeadLineList again with the same inputs.
      scope.updateScope(DeadLineListLambda(changed, 1, list))
    }
  }

  // Draws one row with three equally weighted cells: localized days, type1Time and type2Time. The
  // time cells are bold and use the highlight color when isHeader is true.
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun DeadLineRow(deadLine: DayAndTimes, isHeader: Boolean, composer: a_2, changed: Int)
  {
    var type2Time = deadLine.type2Time
    var times = deadLine.type1Time
    val impl = composer.startRestartGroup(453724216)
    // deadLine adds 4 when it differs from the last composition and 2 when it is the same. With
    // the usual 48 from callers, an unchanged row gives 50 (50 and 0x13 == 18, so it can skip). A
    // changed row gives 52 (52 and 0x13 == 16), which forces recomposition.
    val dirty = changed or (if (impl.changed(deadLine)) 4 else 2)
    if ((dirty and 0x13) == 18 && impl.skipping)
    {
      impl.skipToGroupEnd()
    }
    else
    {
      val context = impl.consume(LocalContext) as Context
      // The "No Pickup" marker is shown in the user's language
      impl.startReplaceGroup(-1896114695)
      // Only an exact, case-sensitive match is replaced. The swap happens before the descriptions
      // below are built, so spoken text uses the localized marker too.
      if (times == "No Pickup")
      {
        times = StringResources.string(impl, 2131824388)
      }
      impl.endReplaceGroup()
      impl.startReplaceGroup(-1896075911)
      if (type2Time == "No Pickup")
      {
        type2Time = StringResources.string(impl, 2131824388)
      }
      impl.endReplaceGroup()
      val timesDescription: String
      // Header rows build the description by appending the cell text to a fixed string. Data rows
      // insert the value into a format string.
      if (isHeader)
      {
        impl.startReplaceGroup(-517275768)
        timesDescription = StringResources.string(impl, 2131825688) + times
      }
      else
      {
        impl.startReplaceGroup(-517273689)
        timesDescription = StringResources.format(2131826129, arrayOf<Any?>(times), impl)
      }
      impl.endReplaceGroup()
      val type2TimeDescription: String
      if (isHeader)
      {
        impl.startReplaceGroup(-517269208)
        type2TimeDescription = StringResources.string(impl, 2131825688) + type2Time
      }
      else
      {
        impl.startReplaceGroup(-517267131)
        type2TimeDescription = StringResources.format(2131822804, arrayOf<Any?>(type2Time), impl)
      }
      impl.endReplaceGroup()
      val companion = Modifier
      val rowModifier = D0_2.j(V0_2.x(companion, null, 3), 0f, DimensionResources.dimension(impl, 2131165394), 0f,
              DimensionResources.dimension(impl, 2131165394), 5)
      val arrangement = Arrangement.Start
      val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
      val policy = Q0_2.a(arrangement, verticalAlignment, impl, 54)
      val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
      val localMap = impl.currentCompositionLocalMap
      val materializedModifier = impl.materialize(rowModifier)
      val constructor = h1.e_2.a_2.b_4
      if (impl.applier == null)
      {
        F0.g_2.b()
        throw NullPointerException()
      }
      impl.startReusableNode()
      if (impl.inserting)
      {
        impl.createNode(constructor)
      }
      else
      {
        impl.useNode()
      }
      F0.P1_2.a(impl, policy, h1.e_2.a_2.f)
      F0.P1_2.a(impl, localMap, h1.e_2.a_2.e_4)
      val setCompositeKeyHash = h1.e_2.a_2.g
      if (impl.inserting || impl.rememberedValue() != compositeKeyHash)
      {
        ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
      }
      F0.P1_2.a(impl, materializedModifier, h1.e_2.a_2.d_4)
      // For the header row deadLine.day is the empty string, so this cell shows whatever
      // localizeDayList returns for "".
      val days = localizeDayList(context, deadLine.day)
      val daysColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkText else AppColors.lightText
      val localTypography = N7_2.a_5
      // Days, times and type2Time each read bodySmall and apply the same size and line-height
      // dimensions. Only the two time cells vary the weight by isHeader.
      val daysBaseStyle = (impl.consume(localTypography) as Typography).bodySmall
      val daysFontSize = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165276), impl)
      val daysLineHeight = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165980), impl)
      val normalWeight = FontWeight.Normal
      val daysStyle = TextStyle.a(daysBaseStyle, 0L, daysFontSize, normalWeight, null, null, 0L, null, 5, daysLineHeight,
              null, null, 16613369)
      val rowScope = RowScopeInstance
      // All three cells take weight 0.5f with fill, so the weights sum to 1.5 and each cell gets
      // one third of the row's width.
      val daysModifier = with(rowScope) { companion.weight(0.5f, true).align(verticalAlignment) }
      val taggedDaysModifier = StringTagModifierUtils.applyStringTag(2131826272, impl,
              StringResources.string(impl, 2131820639), daysModifier, -1896118134)
      // This is true only when the deadLine bits equal 4. For example, dirty 52 gives 52 and 0xe
      // == 4, so the block is rebuilt; dirty 50 gives 2, so it is reused.
      val deadLineChanged = (dirty and 0xe) == 4
      var daysSemantics = impl.rememberedValue()
      val empty = a_2.Empty
      // The days semantics block is rebuilt only when deadLine changed or the slot is still empty.
      // The remembered lambda otherwise survives recomposition.
      if (deadLineChanged || daysSemantics == empty)
      {
        daysSemantics = SemanticsArrayLambda(deadLine, 1)
        impl.updateRememberedValue(daysSemantics)
      }
      val daysSemanticsBlock = daysSemantics as (Any?) -> Unit
      impl.endReplaceGroup()
      C7_2.b(days, taggedDaysModifier.semantics(false, daysSemanticsBlock), daysColor, 0L, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, daysStyle, impl, 0, 0, 65528)
      impl.startReplaceGroup(-1896110518)
      val timesColor: Long
      // In the header both time columns use the highlight color for the current theme. The days
      // column always uses the plain text color.
      if (isHeader)
      {
        impl.startReplaceGroup(-1896110148)
        timesColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkHighlight else AppColors.lightHighlight
        impl.endReplaceGroup()
      }
      else
      {
        // Data cells use the dark or light text color for the current theme.
        timesColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkText
        else AppColors.lightText
      }
      impl.endReplaceGroup()
      val timesBaseStyle = (impl.consume(localTypography) as Typography).bodySmall
      val timesFontSize = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165276), impl)
      val timesLineHeight = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165980), impl)
      val timesStyle = TextStyle.a(timesBaseStyle, 0L, timesFontSize, if (isHeader) FontWeight.Bold else normalWeight, null,
              null, 0L, null, 5, timesLineHeight, null, null, 16613369)
      val timesModifier = D0_2.j(with(rowScope) { companion.weight(0.5f, true).align(verticalAlignment) },
              DimensionResources.dimension(impl, 2131165664), 0f, 0f, 0f, 14)
      val taggedTimesModifier = StringTagModifierUtils.applyStringTag(2131826272, impl,
              StringResources.string(impl, 2131820631), timesModifier, -1896078886)
      // The times block is keyed on its description string, not on deadLine. A "No Pickup"
      // localization change alone is enough to rebuild it.
      val timesDescriptionChanged = impl.changed(timesDescription)
      var timesSemantics = impl.rememberedValue()
      if (timesDescriptionChanged || timesSemantics == empty)
      {
        timesSemantics = DeadLineTextSemantics(timesDescription)
        impl.updateRememberedValue(timesSemantics)
      }
      val timesSemanticsBlock = timesSemantics as (Any?) -> Unit
      impl.endReplaceGroup()
      C7_2.b(times, taggedTimesModifier.semantics(false, timesSemanticsBlock), timesColor, 0L,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timesStyle, impl, 0, 0, 65528)
      impl.startReplaceGroup(-1896071734)
      val type2TimeColor: Long
      if (isHeader)
      {
        impl.startReplaceGroup(-1896071364)
        type2TimeColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkHighlight else AppColors.lightHighlight
        impl.endReplaceGroup()
      }
      else
      {
        type2TimeColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkText
        else AppColors.lightText
      }
      impl.endReplaceGroup()
      val type2TimeBaseStyle = (impl.consume(localTypography) as Typography).bodySmall
      val type2TimeFontSize = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165276), impl)
      val type2TimeLineHeight = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165980), impl)
      val type2TimeStyle = TextStyle.a(type2TimeBaseStyle, 0L, type2TimeFontSize,
              if (isHeader) FontWeight.Bold else normalWeight, null, null, 0L, null, 5, type2TimeLineHeight, null, null,
              16613369)
      val type2TimeModifier = D0_2.j(with(rowScope) { companion.weight(0.5f, true).align(verticalAlignment) },
              DimensionResources.dimension(impl, 2131165664), 0f, 0f, 0f, 14)
      val taggedType2TimeModifier = StringTagModifierUtils.applyStringTag(2131826272, impl,
              StringResources.string(impl, 2131820609), type2TimeModifier, -1896040164)
      // Same caching rule as the times cell: a new semantics block is built only when
      // type2TimeDescription changes or the slot is empty.
      val type2TimeDescriptionChanged = impl.changed(type2TimeDescription)
      var type2TimeSemantics = impl.rememberedValue()
      if (type2TimeDescriptionChanged || type2TimeSemantics == empty)
      {
        type2TimeSemantics = SemanticsTextLambda(type2TimeDescription, 1)
        impl.updateRememberedValue(type2TimeSemantics)
      }
      val type2TimeSemanticsBlock = type2TimeSemantics as (Any?) -> Unit
      impl.endReplaceGroup()
      C7_2.b(type2Time, taggedType2TimeModifier.semantics(false, type2TimeSemanticsBlock),
              type2TimeColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, type2TimeStyle, impl, 0, 0, 65528)
      // Closes the row node opened above. The three cells become its children in order: days,
      // times, type2Time.
      impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null)
    {
      // The restart lambda keeps isHeader, deadLine and the original changed value, so a restart
      // redraws the same row.
      scope.updateScope(DispatchLambda(isHeader, deadLine, changed, 1))
    }
  }

  // Emits StorePhoto first, then a column holding a title and a subtitle. Both texts come from
  // string resources, so the header does not depend on the deadline data.
  @JvmStatic
  fun InfoHeader(modifier: Modifier, composer: a_2, changed: Int)
  {
    val impl = composer.startRestartGroup(-1870708805)
    var dirty = changed
    // The modifier is compared only when the caller left its flag bits clear. Callers here pass 6:
    // 6 and 6 is nonzero, so the comparison is skipped, dirty stays 6, and 6 and 3 == 2 lets the
    // group skip whenever the composer is skipping.
    if ((changed and 6) == 0)
    {
      dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    }
    if ((dirty and 3) == 2 && impl.skipping)
    {
      impl.skipToGroupEnd()
    }
    else
    {
      // StorePhoto is emitted before the column node, so it sits ahead of the column as a sibling
      // in the caller's layout.
      StorePhoto(impl, 0)
      val columnModifier = D0_2.j(k_2.c(modifier).then(V0_2.c), 0f, DimensionResources.dimension(impl, 2131165318),
              0f, 0f, 13)
      val policy = x_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
      val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
      val localMap = impl.currentCompositionLocalMap
      val materializedModifier = impl.materialize(columnModifier)
      val constructor = h1.e_2.a_2.b_4
      if (impl.applier == null)
      {
        F0.g_2.b()
        throw NullPointerException()
      }
      impl.startReusableNode()
      if (impl.inserting)
      {
        impl.createNode(constructor)
      }
      else
      {
        impl.useNode()
      }
      F0.P1_2.a(impl, policy, h1.e_2.a_2.f)
      F0.P1_2.a(impl, localMap, h1.e_2.a_2.e_4)
      val setCompositeKeyHash = h1.e_2.a_2.g
      if (impl.inserting || impl.rememberedValue() != compositeKeyHash)
      {
        ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
      }
      F0.P1_2.a(impl, materializedModifier, h1.e_2.a_2.d_4)
      val title = StringResources.string(impl, 2131822609)
      val companion = Modifier
      val titleModifier = k_2.c(companion)
      impl.startReplaceGroup(-1969694559)
      val localTypography = N7_2.a_5
      val typography = impl.consume(localTypography) as Typography
      impl.endReplaceGroup()
      // The title style takes titleMedium and sets a theme-dependent text color plus
      // dimension-based size and line height. A separate color argument is also passed to the text
      // call below.
      val titleStyle = TextStyle.a(typography.titleMedium,
              if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkText else AppColors.lightText,
              ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165980), impl), null, null, null, 0L, null, 0,
              ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131166007), impl), null, null, 16646140)
      C7_2.b(title, titleModifier, if (!DarkThemeChecker.isDarkTheme(impl)) AppColors.lightTitle else AppColors.darkHighlight,
              0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 65528)
      // The subtitle passes 0L as its direct color, so its only color comes from the style built
      // inline.
      val subtitle = StringResources.string(impl, 2131822317)
      val subtitleModifier = k_2.c(D0_2.j(companion, 0f, DimensionResources.dimension(impl, 2131165664), 0f, 0f, 13))
      impl.startReplaceGroup(-1969694559)
      val subtitleTypography = impl.consume(localTypography) as Typography
      impl.endReplaceGroup()
      val subtitleBaseStyle = subtitleTypography.titleSmall
      val subtitleColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkText else AppColors.lightText
      val subtitleFontSize = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165276), impl)
      val subtitleLineHeight = ColorHelper.withAlpha(DimensionResources.dimension(impl, 2131165980), impl)
      C7_2.b(subtitle, subtitleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              TextStyle.a(subtitleBaseStyle, subtitleColor, subtitleFontSize, FontWeight.Normal, null, null, 0L, null, 0,
                      subtitleLineHeight, null, null, 16646136), impl, 0, 0, 65532)
      impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null)
    {
      scope.updateScope(InfoHeaderRestartLambda(modifier, changed))
    }
  }

  // Shows nothing when the relevant lists are null or empty, including when model is null. When
  // there is data, InfoHeader is drawn above either the US/PR list or the domestic/international
  // tabs.
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun DropOffSection(model: DropOffDeadLineModel?, modifier: Modifier, countryCode: String?, composer: a_2, changed: Int)
  {
    val impl = composer.startRestartGroup(-87187255)
    // Mask 0x93 checks the force bit and the model, modifier and countryCode slots. Skipping needs
    // 146: model unchanged (2), modifier bit 16 supplied by the caller, and countryCode unchanged
    // (128).
    if ((((if (impl.changedInstance(model)) 4 else 2) or changed or (if (impl.changed(countryCode)) 256 else 128)) and 0x93) == 146 && impl.skipping)
    {
      impl.skipToGroupEnd()
    }
    else
    {
      // The comparison is exact. A lowercase "us" or a null code fails both this test and the "PR"
      // test, so those cases take the tabs branch.
      val isUnitedStates = countryCode == "US"
      var list: List<DayAndTimes>? = null
      // Outside the US and Puerto Rico the deadlines are split into domestic and international tabs
      if (!isUnitedStates && countryCode != "PR")
      {
        impl.startReplaceGroup(244729573)
        val domesticDropOffModel: List<DayAndTimes>? = model?.domesticDropOffModel
        if (model != null)
        {
          list = model.internationDropOffModel
        }
        // Both tabs are built as soon as either list has entries, even if the other one is null or
        // empty.
        if (!domesticDropOffModel.isNullOrEmpty() || !list.isNullOrEmpty())
        {
          val tabs = listOf(HomeTab.DomesticTab(domesticDropOffModel), HomeTab.InternationalTab(list))
          impl.startReplaceGroup(-1377564939)
          var selectedState = impl.rememberedValue()
          val empty = a_2.Empty
          if (selectedState == empty)
          {
            // The selected tab index starts at 0, the domestic tab's position in tabs. It is held
            // in composition memory, so it resets if this group leaves the composition.
            selectedState = mutableStateOf(0)
            impl.updateRememberedValue(selectedState)
          }
          val selectedIndex = selectedState as MutableState
          var pageCount = ComposerUtils.resetComposerState(-1377561116, impl, false)
          if (pageCount == empty)
          {
            pageCount = ConstantTwoAction()
            impl.updateRememberedValue(pageCount)
          }
          val pageCountProvider = pageCount as () -> Int
          impl.endReplaceGroup()
          // The remembered page-count provider is passed to X_2.b, and the result becomes the
          // third argument of HomeTabsContent.
          val pagerState = X_2.b(0, pageCountProvider, impl, 384, 3)
          InfoHeader(modifier, impl, 6)
          val companion = Modifier
          val pagerModifier = V0_2.e(k_2.c(companion), 1f)
          // Reading value during composition subscribes this group to the state, so a change to
          // the selected index recomposes DropOffSection.
          val selected = (selectedIndex.value as Number).toInt()
          // In dark theme the indicator uses the highlight color. In light theme it is plain
          // black.
          val indicatorColor = if (DarkThemeChecker.isDarkTheme(impl)) Color(AppColors.darkHighlight) else Color.Black
          impl.startReplaceGroup(-1377545570)
          var offsetCallback = impl.rememberedValue()
          if (offsetCallback == empty)
          {
            offsetCallback = NegativeOffsetCallback(1)
            impl.updateRememberedValue(offsetCallback)
          }
          val offsetBlock = offsetCallback as (Density) -> IntOffset
          impl.endReplaceGroup()
          val offsetModifier = companion.offset(offsetBlock)
          val containerColor = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkIndicator else AppColors.lightIndicator
          val color = indicatorColor
          impl.startReplaceGroup(-1377539031)
          var onTabSelected = impl.rememberedValue()
          if (onTabSelected == empty)
          {
            // Built once with no key. That is sufficient because selectedIndex is the same
            // remembered state object for the whole life of this group.
            onTabSelected = IntStateSetter(selectedIndex)
            impl.updateRememberedValue(onTabSelected)
          }
          val onTabSelectedBlock = onTabSelected as (Any?) -> Unit
          impl.endReplaceGroup()
          HomeTabs.HomeTabsContent(pagerModifier, tabs, pagerState, selected, color, containerColor, true, offsetModifier,
                  onTabSelectedBlock, impl, 102236160, 0)
        }
        impl.endReplaceGroup()
      }
      else
      {
        impl.startReplaceGroup(246039323)
        if (model != null)
        {
          // Only the air/ground list is used for US and PR. A null model leaves list null, and
          // nothing is drawn.
          list = model.usAirGroundDropOffModel
        }
        if (!list.isNullOrEmpty())
        {
          InfoHeader(modifier, impl, 6)
          // Passes changed = 0 so that DeadLineList decides skipping only from its own comparison
          // of list.
          DeadLineList(list, impl, 0)
        }
        impl.endReplaceGroup()
      }
    }
    val scope = impl.endRestartGroup()
    if (scope != null)
    {
      // The restart lambda keeps model, modifier, countryCode and the original flags, so a restart
      // repeats the same country-based choice.
      scope.updateScope(DropOffDeadlineComposable(model, modifier, countryCode, changed))
    }
  }
}
