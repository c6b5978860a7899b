package app.shipping2

/**
 * One package-size card of the ship flow: a fixed box size, a package type or a saved preset.
 * [id] names the size (or the preset's document id); [imageRes] its picture ([darkImageRes] in the
 * dark theme); [title] / [titleRes] and [label] / [labelRes] its name and its dimensions, as text or
 * as a string resource; the three description resources feed the test tags of the picture, the
 * title and the label (by default a package type's); [index] is its kind (1 to 5 for the fixed sizes); [packageType] the package
 * type code sent with it; [length], [width] and [height] its dimensions as entered, [weight] a
 * weight that comes with it.
 * The callers read some of these under other names (the aliases below).
 */
data class CardItem(
    @JvmField val id: String?,
    @JvmField val imageRes: Int,
    @JvmField val title: String? = null,
    @JvmField val titleRes: Int? = null,
    @JvmField val label: String? = null,
    @JvmField val labelRes: Int? = null,
    @JvmField val imageDescriptionRes: Int = 2131826679,
    @JvmField val titleDescriptionRes: Int = 2131826679,
    @JvmField val labelDescriptionRes: Int = 2131826677,
    @JvmField val index: Int,
    @JvmField val packageType: String?,
    @JvmField val length: String,
    @JvmField val width: String,
    @JvmField val height: String,
    @JvmField val darkImageRes: Int? = null,
    @JvmField val weight: String? = null,
) {
    /** A preset's card ([LabelPayload]'s names); [bottomLabel] and [shape] are not shown. */
    constructor(
        id: String?, drawableRes: Int, topLabel: String, bottomLabel: String?, bottomValue: String,
        trailingTextRes: Int?, dimensionIconRes: Int, weightIconRes: Int, trailingImageRes: Int,
        flags: Int, shippingQuantity: String, lengthText: String, widthText: String, heightText: String,
        shape: Int,
    ) : this(
        id, drawableRes, topLabel, null, bottomValue, trailingTextRes, dimensionIconRes, weightIconRes,
        trailingImageRes, flags, shippingQuantity, lengthText, widthText, heightText,
    )

    val image get() = imageRes
    val iconRes get() = imageRes
    val subtitle get() = label
    val description get() = label
    val subtitleRes get() = labelRes
    val descriptionRes get() = labelRes
    val imageTagRes get() = imageDescriptionRes
    val iconTagRes get() = imageDescriptionRes
    val titleTagRes get() = titleDescriptionRes
    val subtitleTagRes get() = labelDescriptionRes
    val subtitleDescriptionRes get() = labelDescriptionRes
    val kind get() = index
    val sizeType get() = index
    val type get() = index
}
