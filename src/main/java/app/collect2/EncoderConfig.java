/*
 * Fills an EncoderBuilder through a list of register calls, each pairing a model class literal
 * with the shared INSTANCE of an encoder. The class keeps no state, so configure can run against
 * any builder through the INSTANCE singleton. Reading an encoder's INSTANCE field triggers that
 * encoder's class initialization, so for the encoders shown here the static binding chain handed
 * to a_2.b has been built no later than the matching register call. Every encoder shown here casts
 * its argument in encode to the class it is registered under in this table, so a pairing has to
 * change on both sides at once.
 */
package app.collect2;

import encoderconfig.EncoderBuilder;

/** @noinspection ALL*/
public final class EncoderConfig {
   /**
    * Stateless singleton; configure reads no fields, so one shared instance is enough.
    */
   public static final EncoderConfig INSTANCE = new EncoderConfig();

   // Registers each model class with the encoder that writes it.
   public final void configure(EncoderBuilder encoderBuilder) {
      // Encoder names often differ from the classes they serve, as with PlanCopy and
      // SetDefaultPaymentAction, so find an encoder through this table rather than by its name.
      encoderBuilder.register(PlanCopy.class, SetDefaultPaymentAction.INSTANCE);
      encoderBuilder.register(Options2.class, Options2Encoder.INSTANCE);
      encoderBuilder.register(Placeholder3C.class, Placeholder3CEncoder.INSTANCE);
      // FormComposer objects are encoded by WelviNixUtils.
      encoderBuilder.register(FormComposer.class, WelviNixUtils.INSTANCE);
      encoderBuilder.register(OpaqueKeyD.class, OpaqueKeyDEncoder.INSTANCE);
      encoderBuilder.register(HashKey.class, AnalyticsDispatcher.INSTANCE);
      // ImportItemEncoder casts to GnComposables; reading INSTANCE here initializes that class if
      // nothing did earlier, building its chain of indices 5, 4, 3, 2 over Wrapper(1).
      encoderBuilder.register(GnComposables.class, ImportItemEncoder.INSTANCE);
      // AlertItemEncoder expects AlertItem and carries the same five-level chain as
      // ImportItemEncoder.
      encoderBuilder.register(AlertItem.class, AlertItemEncoder.INSTANCE);
      encoderBuilder.register(DividerComposable.class, ContactsImportFlow.INSTANCE);
      encoderBuilder.register(Placeholder4A.class, VerifyEmailComposables.INSTANCE);
      // ScreenContent casts to CheckoutItem and binds a two-level chain, index 2 over Wrapper(1).
      encoderBuilder.register(CheckoutItem.class, ScreenContent.INSTANCE);
      // ComposeSectionLayout casts to SectionLayoutItem and has the same two-level chain as
      // ScreenContent.
      encoderBuilder.register(SectionLayoutItem.class, ComposeSectionLayout.INSTANCE);
      encoderBuilder.register(GenericHolderE.class, PromoItem.INSTANCE);
      encoderBuilder.register(ActionItemB.class, OnClickCallback.INSTANCE);
      encoderBuilder.register(ValueHolderA.class, ValueHolderAEncoder.INSTANCE);
      encoderBuilder.register(AddressComposables.class, ColorSchemeHolder.INSTANCE);
      encoderBuilder.register(GenericHolderF.class, StartFetchCallback.INSTANCE);
      encoderBuilder.register(ItemP4.class, ProtoEncoderP.INSTANCE);
      encoderBuilder.register(ItemQ4.class, ProtoEncoderQ.INSTANCE);
      encoderBuilder.register(AmountComposables.class, SectionRenderer.INSTANCE);
      encoderBuilder.register(RowK.class, SerialHandler5B.INSTANCE);
      encoderBuilder.register(RowG.class, SerialHandler0B.INSTANCE);
      encoderBuilder.register(RowN.class, SerialHandler0D.INSTANCE);
      // MutableStringState expects MutableStringItem and binds a two-level chain.
      encoderBuilder.register(MutableStringItem.class, MutableStringState.INSTANCE);
      encoderBuilder.register(DeliveryAlertFilter.class, DeliveryAlertFilterEncoder.INSTANCE);
      // SocialProvider casts to SocialItem and binds five levels, indices 5 down to 2 over
      // Wrapper(1).
      encoderBuilder.register(SocialItem.class, SocialProvider.INSTANCE);
      // TaskItemEncoder expects TaskItem and is also five levels deep.
      encoderBuilder.register(TaskItem.class, TaskItemEncoder.INSTANCE);
      encoderBuilder.register(LazyColumnItems.class, LazyColumnItemsEncoder.INSTANCE);
      encoderBuilder.register(ErrorDialogButtons.class, ErrorDialogButtonsEncoder.INSTANCE);
      encoderBuilder.register(ItemH4.class, ItemH4Encoder.INSTANCE);
      encoderBuilder.register(ItemG4.class, ComposeDialogs.INSTANCE);
      encoderBuilder.register(RowH.class, SerialHandler4D.INSTANCE);
      encoderBuilder.register(SignInSuspendAction.class, ItemI4Encoder.INSTANCE);
      encoderBuilder.register(ValueHolderB.class, ThrowableUtils.INSTANCE);
      encoderBuilder.register(EmptyHolderJ.class, EntryFieldItem.INSTANCE);
      encoderBuilder.register(ValueHolderC.class, ItemL4Encoder.INSTANCE);
      encoderBuilder.register(ItemN4.class, ItemN4Encoder.INSTANCE);
      encoderBuilder.register(ItemM4.class, ItemM4Encoder.INSTANCE);
      encoderBuilder.register(DeliveryPopups.class, SectionHandler.INSTANCE);
      encoderBuilder.register(Placeholder3A.class, NotificationType.INSTANCE);
      encoderBuilder.register(ItemB4.class, ItemB4Encoder.INSTANCE);
      encoderBuilder.register(ItemA4.class, LocationComposables.INSTANCE);
      encoderBuilder.register(ItemC4.class, ItemC4Encoder.INSTANCE);
      encoderBuilder.register(ItemR4.class, ItemR4Encoder.INSTANCE);
      encoderBuilder.register(ListNavigationCallback.class, FormContent.INSTANCE);
      // ActionButtons, BottomSheet, CardBody, SheetItem and several other classes registered here
      // declare no members at all.
      encoderBuilder.register(ActionButtons.class, ActionButtonsEncoder.INSTANCE);
      encoderBuilder.register(RowP.class, SerialHandler1F.INSTANCE);
      encoderBuilder.register(RowM.class, SerialHandler3A.INSTANCE);
      encoderBuilder.register(ShipmentReleaseRetryAction.class, AppSessionHolder.INSTANCE);
      encoderBuilder.register(PaymentRetryAction.class, ContextLaunchBlock.INSTANCE);
      encoderBuilder.register(SignatureRetryAction.class, ButtonComposables.INSTANCE);
      encoderBuilder.register(TrackingDetailsRetryAction.class, ComposableGroup.INSTANCE);
      encoderBuilder.register(AuthorizeSignatureRetryAction.class, MutableState.INSTANCE);
      // ComposableFunctions casts to DeliveryPreferencesRetryAction and binds three levels,
      // indices 3 and 2 over Wrapper(1).
      encoderBuilder.register(DeliveryPreferencesRetryAction.class, ComposableFunctions.INSTANCE);
      // LoadingStateCoroutine expects SnackBarRetryAction and uses the same three-level chain.
      encoderBuilder.register(SnackBarRetryAction.class, LoadingStateCoroutine.INSTANCE);
      // ProfileUpdateCoroutine expects ProfileUpdateItem and binds three levels as well.
      encoderBuilder.register(ProfileUpdateItem.class, ProfileUpdateCoroutine.INSTANCE);
      encoderBuilder.register(ComposableHelpersKt.class, CardBackgroundContent.INSTANCE);
      encoderBuilder.register(ButtonScreens.class, ComposeScreens.INSTANCE);
      // RowA is one of the Row classes, whose registrations are spread through the table rather
      // than grouped, so search for every Row before editing them.
      encoderBuilder.register(RowA.class, AddressCardLambda.INSTANCE);
      encoderBuilder.register(SectionItemQ3.class, ItemQ3Encoder.INSTANCE);
      encoderBuilder.register(ItemZ2.class, ItemZ2Encoder.INSTANCE);
      encoderBuilder.register(CommPrefsAnalytics.class, AlertListLambda.INSTANCE);
      encoderBuilder.register(ColorComposables.class, ComposeScreenSetup.INSTANCE);
      encoderBuilder.register(BillingAddressExtractor.class, ClaimsScreenComposables.INSTANCE);
      encoderBuilder.register(CancelAction.class, CancelActionEncoder.INSTANCE);
      encoderBuilder.register(DeliveryAlertFormatter.class, WelviNixSubmitter.INSTANCE);
      encoderBuilder.register(WelviNixViewModel.class, WelviNixRetry.INSTANCE);
      encoderBuilder.register(LocationHeader.class, HomeComposables2.INSTANCE);
      encoderBuilder.register(ConsentRepository.class, ConsentRepositoryEncoder.INSTANCE);
      encoderBuilder.register(ClosePaymentAction.class, CheckoutData.INSTANCE);
      encoderBuilder.register(AlertRepository.class, AlertRepositoryEncoder.INSTANCE);
      encoderBuilder.register(FormContentItem.class, ComposableScreens.INSTANCE);
      encoderBuilder.register(FetchCoroutine.class, PickupsFlipContent.INSTANCE);
      // ChangeDeliveryNavHelpers, like CardComposables, CoroutineScope and PhoneFieldWrapper,
      // declares only equals and hashCode overrides.
      encoderBuilder.register(ChangeDeliveryNavHelpers.class, HomeNavigationAction.INSTANCE);
      encoderBuilder.register(SyleRixWrapper.class, DateLabelLambda.INSTANCE);
      encoderBuilder.register(PhoneFieldWrapper.class, DateRowLambda.INSTANCE);
      encoderBuilder.register(FwsNavigator.class, ProtoEncoderH.INSTANCE);
      encoderBuilder.register(CardComposables.class, ProtoEncoderG.INSTANCE);
      encoderBuilder.register(EnrollmentWrapper.class, EnrollmentWrapperEncoder.INSTANCE);
      encoderBuilder.register(CoroutineScope.class, ImportScreens.INSTANCE);
      encoderBuilder.register(GenericHolderJ.class, GenericHolderJEncoder.INSTANCE);
      encoderBuilder.register(ListBackCallback.class, ListBackCallbackEncoder.INSTANCE);
      encoderBuilder.register(RowE.class, RowEEncoder.INSTANCE);
      encoderBuilder.register(RowD.class, RowDEncoder.INSTANCE);
      // GenericHolderB, I, G, K and C pair with encoders of the same name, while GenericHolderE
      // and F go to PromoItem and StartFetchCallback.
      encoderBuilder.register(GenericHolderB.class, GenericHolderBEncoder.INSTANCE);
      encoderBuilder.register(GenericHolderI.class, GenericHolderIEncoder.INSTANCE);
      encoderBuilder.register(GenericHolderG.class, GenericHolderGEncoder.INSTANCE);
      encoderBuilder.register(GenericHolderK.class, GenericHolderKEncoder.INSTANCE);
      encoderBuilder.register(GenericHolderC.class, GenericHolderCEncoder.INSTANCE);
      // From AmberRecord onward, each Record class pairs with the encoder named after it plus
      // Encoder.
      encoderBuilder.register(AmberRecord.class, AmberRecordEncoder.INSTANCE);
      encoderBuilder.register(BirchRecord.class, BirchRecordEncoder.INSTANCE);
      encoderBuilder.register(CedarRecord.class, CedarRecordEncoder.INSTANCE);
      encoderBuilder.register(DeltaRecord.class, DeltaRecordEncoder.INSTANCE);
      encoderBuilder.register(EmberRecord.class, EmberRecordEncoder.INSTANCE);
      encoderBuilder.register(FjordRecord.class, FjordRecordEncoder.INSTANCE);
      encoderBuilder.register(RowJ.class, RowJEncoder.INSTANCE);
      encoderBuilder.register(GarnetRecord.class, GarnetRecordEncoder.INSTANCE);
      encoderBuilder.register(HarborRecord.class, HarborRecordEncoder.INSTANCE);
      encoderBuilder.register(IrisRecord.class, IrisRecordEncoder.INSTANCE);
      encoderBuilder.register(JuniperRecord.class, JuniperRecordEncoder.INSTANCE);
      encoderBuilder.register(KestrelRecord.class, KestrelRecordEncoder.INSTANCE);
      encoderBuilder.register(LagoonRecord.class, LagoonRecordEncoder.INSTANCE);
      encoderBuilder.register(MapleRecord.class, MapleRecordEncoder.INSTANCE);
      encoderBuilder.register(NectarRecord.class, NectarRecordEncoder.INSTANCE);
      encoderBuilder.register(OnyxRecord.class, OnyxRecordEncoder.INSTANCE);
      encoderBuilder.register(PrairieRecord.class, PrairieRecordEncoder.INSTANCE);
      encoderBuilder.register(QuartzRecord.class, QuartzRecordEncoder.INSTANCE);
      encoderBuilder.register(RavenRecord.class, RavenRecordEncoder.INSTANCE);
      encoderBuilder.register(SierraRecord.class, SierraRecordEncoder.INSTANCE);
      encoderBuilder.register(RowF.class, RowFEncoder.INSTANCE);
      // SysaTorScreen casts to SysaTorItem and binds a two-level chain.
      encoderBuilder.register(SysaTorItem.class, SysaTorScreen.INSTANCE);
      // CardListState casts to ComposeDialogLayouts and binds four levels, indices 4, 3, 2 over
      // Wrapper(1).
      encoderBuilder.register(ComposeDialogLayouts.class, CardListState.INSTANCE);
      // SkipCoroutine expects GridItemKeys and has the same four-level chain as CardListState.
      encoderBuilder.register(GridItemKeys.class, SkipCoroutine.INSTANCE);
      encoderBuilder.register(GenericHolderA.class, GenericHolderAEncoder.INSTANCE);
      encoderBuilder.register(GenericHolderD.class, GenericHolderDEncoder.INSTANCE);
      encoderBuilder.register(CardBody.class, CardBodyEncoder.INSTANCE);
      encoderBuilder.register(TundraRecord.class, TundraRecordEncoder.INSTANCE);
      encoderBuilder.register(UmberRecord.class, UmberRecordEncoder.INSTANCE);
      encoderBuilder.register(GenericHolderH.class, GenericHolderHEncoder.INSTANCE);
      // StoreNavigationAction expects StoreItem and binds two levels.
      encoderBuilder.register(StoreItem.class, StoreNavigationAction.INSTANCE);
      // ComposeScreenHelper casts to BottomSheet, an empty class, and binds three levels.
      encoderBuilder.register(BottomSheet.class, ComposeScreenHelper.INSTANCE);
      // SheetItemEncoder expects SheetItem, another empty class, and uses a four-level chain.
      encoderBuilder.register(SheetItem.class, SheetItemEncoder.INSTANCE);
      encoderBuilder.register(VelvetRecord.class, VelvetRecordEncoder.INSTANCE);
      encoderBuilder.register(WillowRecord.class, WillowRecordEncoder.INSTANCE);
      encoderBuilder.register(YarrowRecord.class, YarrowRecordEncoder.INSTANCE);
      encoderBuilder.register(ZephyrRecord.class, ZephyrRecordEncoder.INSTANCE);
      encoderBuilder.register(AspenRecord.class, AspenRecordEncoder.INSTANCE);
      encoderBuilder.register(BasaltRecord.class, BasaltRecordEncoder.INSTANCE);
      encoderBuilder.register(CoralRecord.class, CoralRecordEncoder.INSTANCE);
      encoderBuilder.register(DuneRecord.class, DuneRecordEncoder.INSTANCE);
      encoderBuilder.register(ElmRecord.class, ElmRecordEncoder.INSTANCE);
      encoderBuilder.register(FlintRecord.class, FlintRecordEncoder.INSTANCE);
      encoderBuilder.register(GlacierRecord.class, GlacierRecordEncoder.INSTANCE);
      encoderBuilder.register(HazelRecord.class, HazelRecordEncoder.INSTANCE);
      encoderBuilder.register(IndigoRecord.class, IndigoRecordEncoder.INSTANCE);
      encoderBuilder.register(JasperRecord.class, JasperRecordEncoder.INSTANCE);
      // IconComposableEncoder expects IconComposable and binds only Wrapper(1) on Payload.class,
      // with no indexed level.
      encoderBuilder.register(IconComposable.class, IconComposableEncoder.INSTANCE);
      // LoadingListener casts to LoadingItem and binds two levels.
      encoderBuilder.register(LoadingItem.class, LoadingListener.INSTANCE);
      // ListItemEncoder casts to ListItem; its chain runs 6, 5, 4, 2 over Wrapper(1), with no
      // index 3.
      encoderBuilder.register(ListItem.class, ListItemEncoder.INSTANCE);
      encoderBuilder.register(LaurelRecord.class, LaurelRecordEncoder.INSTANCE);
      // This ends the table, so a model class left out of it gets no encoder from this method.
      encoderBuilder.register(MeadowRecord.class, MeadowRecordEncoder.INSTANCE);
   }
}
