/*
 * Defines a protobuf message, read and written with the Wire library, that holds at most one
 * effect chosen from 25 nested effect message types, each under its own field tag. The companion
 * ADAPTER is the only path to and from bytes. encodedSize and encode walk the fields in the same
 * order, and decode collects them tag by tag into local variables before calling the constructor.
 * redact and CREATOR are both built on ADAPTER. The constructor's init block enforces the
 * at-most-one rule, and decode, copy and redact all end in that constructor. equals and hashCode
 * read all 25 properties plus unknownFields, while toString prints only the effects that are set.
 */
package protobufs

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Every property is a nullable nested message, and null means that effect is absent. Tags run from
 * 1 to 26 with 20 unused, and the declaration order differs from the tag order. unknownFields
 * defaults to an empty ByteString, so a message built in code carries no extra bytes. The
 * properties are vars, but the at-most-one rule is checked only when an instance is constructed. A
 * caller assigning one of them directly must first set to null whichever other effect is already
 * set.
 */
class EffectModel(
  @field:WireField(
    tag = 1,
    adapter = "protobufs.DebugEffectModel#ADAPTER",
  )
  var debugEffect: DebugEffectModel? = null,
  @field:WireField(
    tag = 2,
    adapter = "protobufs.ToggleVisibilityEffectModel#ADAPTER",
  )
  var toggleVisibilityEffect: ToggleVisibilityEffectModel? = null,
  @field:WireField(
    tag = 14,
    adapter = "protobufs.SetHiddenEffectModel#ADAPTER",
  )
  var setHiddenEffect: SetHiddenEffectModel? = null,
  @field:WireField(
    tag = 15,
    adapter = "protobufs.SetVisibleEffectModel#ADAPTER",
  )
  var setVisibleEffect: SetVisibleEffectModel? = null,
  @field:WireField(
    tag = 3,
    adapter = "protobufs.LoadEffectModel#ADAPTER",
  )
  var loadEffect: LoadEffectModel? = null,
  @field:WireField(
    tag = 6,
    adapter = "protobufs.ReplaceEffectModel#ADAPTER",
  )
  var replaceEffect: ReplaceEffectModel? = null,
  @field:WireField(
    tag = 21,
    adapter = "protobufs.SetSortValueEffectModel#ADAPTER",
  )
  var setSortValueEffect: SetSortValueEffectModel? = null,
  @field:WireField(
    tag = 22,
    adapter = "protobufs.IfElseEffectModel#ADAPTER",
  )
  var ifElseEffect: IfElseEffectModel? = null,
  @field:WireField(
    tag = 7,
    adapter = "protobufs.FetchAndDispatchActionsEffectModel#ADAPTER",
  )
  var fetchAndDispatchActionsEffect: FetchAndDispatchActionsEffectModel? = null,
  @field:WireField(
    tag = 4,
    adapter = "protobufs.SetActiveStateEffectModel#ADAPTER",
  )
  var setActiveStateEffect: SetActiveStateEffectModel? = null,
  @field:WireField(
    tag = 5,
    adapter = "protobufs.SetNavItemSelectionEffectModel#ADAPTER",
  )
  var setNavItemSelectionEffect: SetNavItemSelectionEffectModel? = null,
  @field:WireField(
    tag = 8,
    adapter = "protobufs.PaymentEffectModel#ADAPTER",
  )
  var paymentEffect: PaymentEffectModel? = null,
  @field:WireField(
    tag = 17,
    adapter = "protobufs.SortItemsEffectModel#ADAPTER",
  )
  var sortItemsEffect: SortItemsEffectModel? = null,
  @field:WireField(
    tag = 18,
    adapter = "protobufs.InsertItemEffectModel#ADAPTER",
  )
  var insertItemEffect: InsertItemEffectModel? = null,
  @field:WireField(
    tag = 19,
    adapter = "protobufs.UpsertItemEffectModel#ADAPTER",
  )
  var upsertItemEffect: UpsertItemEffectModel? = null,
  @field:WireField(
    tag = 9,
    adapter = "protobufs.ResetFieldsEffectModel#ADAPTER",
  )
  var resetFieldsEffect: ResetFieldsEffectModel? = null,
  @field:WireField(
    tag = 10,
    adapter = "protobufs.TriggerValidateFieldsEffectModel#ADAPTER",
  )
  var triggerValidateFieldsEffectModel: TriggerValidateFieldsEffectModel? = null,
  @field:WireField(
    tag = 11,
    adapter = "protobufs.ValidateFieldsEffectModel#ADAPTER",
  )
  var validateFieldsEffectModel: ValidateFieldsEffectModel? = null,
  @field:WireField(
    tag = 12,
    adapter = "protobufs.SubmitFormEffectModel#ADAPTER",
  )
  var submitFormEffectModel: SubmitFormEffectModel? = null,
  @field:WireField(
    tag = 13,
    adapter = "protobufs.SetTextFieldValueEffectModel#ADAPTER",
  )
  var setTextFieldValueEffectModel: SetTextFieldValueEffectModel? = null,
  @field:WireField(
    tag = 24,
    adapter = "protobufs.OpenUrlEffectModel#ADAPTER",
  )
  var openUrlEffect: OpenUrlEffectModel? = null,
  @field:WireField(
    tag = 16,
    adapter = "protobufs.ShowAlertEffectModel#ADAPTER",
  )
  var showAlertEffect: ShowAlertEffectModel? = null,
  @field:WireField(
    tag = 23,
    adapter = "protobufs.HideAlertEffectModel#ADAPTER",
  )
  var hideAlertEffect: HideAlertEffectModel? = null,
  @field:WireField(
    tag = 25,
    adapter = "protobufs.TrackEffectModel#ADAPTER",
  )
  var trackEffect: TrackEffectModel? = null,
  @field:WireField(
    tag = 26,
    adapter = "protobufs.RequestEffectModel#ADAPTER",
  )
  var requestEffect: RequestEffectModel? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<EffectModel, Nothing>(ADAPTER, unknownFields) {
  // This enforces the oneof rule: require throws IllegalArgumentException with the listed message
  // when two or more effects are non-null. All null is allowed and means no effect is set. Because
  // decode, copy and redact all end in this constructor, input bytes that carry both tag 1 and tag
  // 3 decode to two non-null locals and fail here. They never yield a message with two effects.
  init {
    require(countNonNull(debugEffect, toggleVisibilityEffect, setHiddenEffect, setVisibleEffect, loadEffect, replaceEffect, setSortValueEffect, ifElseEffect, fetchAndDispatchActionsEffect, setActiveStateEffect, setNavItemSelectionEffect, paymentEffect, sortItemsEffect, insertItemEffect, upsertItemEffect, resetFieldsEffect, triggerValidateFieldsEffectModel, validateFieldsEffectModel, submitFormEffectModel, setTextFieldValueEffectModel, openUrlEffect, showAlertEffect, hideAlertEffect, trackEffect, requestEffect) <= 1) {
      "At most one of debugEffect, toggleVisibilityEffect, setHiddenEffect, setVisibleEffect, loadEffect, replaceEffect, setSortValueEffect, ifElseEffect, fetchAndDispatchActionsEffect, setActiveStateEffect, setNavItemSelectionEffect, paymentEffect, sortItemsEffect, insertItemEffect, upsertItemEffect, resetFieldsEffect, triggerValidateFieldsEffectModel, validateFieldsEffectModel, submitFormEffectModel, setTextFieldValueEffectModel, openUrlEffect, showAlertEffect, hideAlertEffect, trackEffect, requestEffect may be non-null"
    }
  }

  // This is hidden from Kotlin callers. The message declares Nothing as its builder type, so there
  // is no builder to return and the body only throws AssertionError. Kotlin code derives changed
  // messages with copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  // Structural equality over unknownFields and all 25 effects, each compared with the nested
  // message's own equals. Two messages with the same effect set but different unknown bytes are
  // unequal. For example, a decoded message that kept a tag-20 field is not equal to
  // copy(unknownFields = ByteString.EMPTY) of itself.
  override fun equals(other: Any?): Boolean {
    // The same reference returns true before any field is compared.
    if (other === this) return true
    if (other !is EffectModel) return false
    // unknownFields is an okio ByteString, which is compared by content rather than by identity.
    if (unknownFields != other.unknownFields) return false
    if (debugEffect != other.debugEffect) return false
    if (toggleVisibilityEffect != other.toggleVisibilityEffect) return false
    if (setHiddenEffect != other.setHiddenEffect) return false
    if (setVisibleEffect != other.setVisibleEffect) return false
    if (loadEffect != other.loadEffect) return false
    if (replaceEffect != other.replaceEffect) return false
    if (setSortValueEffect != other.setSortValueEffect) return false
    if (ifElseEffect != other.ifElseEffect) return false
    if (fetchAndDispatchActionsEffect != other.fetchAndDispatchActionsEffect) return false
    if (setActiveStateEffect != other.setActiveStateEffect) return false
    if (setNavItemSelectionEffect != other.setNavItemSelectionEffect) return false
    if (paymentEffect != other.paymentEffect) return false
    if (sortItemsEffect != other.sortItemsEffect) return false
    if (insertItemEffect != other.insertItemEffect) return false
    if (upsertItemEffect != other.upsertItemEffect) return false
    if (resetFieldsEffect != other.resetFieldsEffect) return false
    if (triggerValidateFieldsEffectModel != other.triggerValidateFieldsEffectModel) return false
    if (validateFieldsEffectModel != other.validateFieldsEffectModel) return false
    if (submitFormEffectModel != other.submitFormEffectModel) return false
    if (setTextFieldValueEffectModel != other.setTextFieldValueEffectModel) return false
    if (openUrlEffect != other.openUrlEffect) return false
    if (showAlertEffect != other.showAlertEffect) return false
    if (hideAlertEffect != other.hideAlertEffect) return false
    if (trackEffect != other.trackEffect) return false
    if (requestEffect != other.requestEffect) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on every call, not cached: the fields are vars and may change after hashing.
    var result = unknownFields.hashCode()
    // Each step multiplies the running value by 37 and adds one field's hash, or 0 when that field
    // is null, so a field's position changes its weight. With u as the hash of unknownFields and
    // only requestEffect set with hash r, the result is u*37^25 + r. With only debugEffect set to
    // the same hash, it is u*37^25 + r*37^24. Int arithmetic wraps on overflow. The field order
    // matches equals, so equal messages hash equally.
    result = result * 37 + (debugEffect?.hashCode() ?: 0)
    result = result * 37 + (toggleVisibilityEffect?.hashCode() ?: 0)
    result = result * 37 + (setHiddenEffect?.hashCode() ?: 0)
    result = result * 37 + (setVisibleEffect?.hashCode() ?: 0)
    result = result * 37 + (loadEffect?.hashCode() ?: 0)
    result = result * 37 + (replaceEffect?.hashCode() ?: 0)
    result = result * 37 + (setSortValueEffect?.hashCode() ?: 0)
    result = result * 37 + (ifElseEffect?.hashCode() ?: 0)
    result = result * 37 + (fetchAndDispatchActionsEffect?.hashCode() ?: 0)
    result = result * 37 + (setActiveStateEffect?.hashCode() ?: 0)
    result = result * 37 + (setNavItemSelectionEffect?.hashCode() ?: 0)
    result = result * 37 + (paymentEffect?.hashCode() ?: 0)
    result = result * 37 + (sortItemsEffect?.hashCode() ?: 0)
    result = result * 37 + (insertItemEffect?.hashCode() ?: 0)
    result = result * 37 + (upsertItemEffect?.hashCode() ?: 0)
    result = result * 37 + (resetFieldsEffect?.hashCode() ?: 0)
    result = result * 37 + (triggerValidateFieldsEffectModel?.hashCode() ?: 0)
    result = result * 37 + (validateFieldsEffectModel?.hashCode() ?: 0)
    result = result * 37 + (submitFormEffectModel?.hashCode() ?: 0)
    result = result * 37 + (setTextFieldValueEffectModel?.hashCode() ?: 0)
    result = result * 37 + (openUrlEffect?.hashCode() ?: 0)
    result = result * 37 + (showAlertEffect?.hashCode() ?: 0)
    result = result * 37 + (hideAlertEffect?.hashCode() ?: 0)
    result = result * 37 + (trackEffect?.hashCode() ?: 0)
    result = result * 37 + (requestEffect?.hashCode() ?: 0)
    return result
  }

  // This lists only the non-null effects, in declaration order, and never prints unknownFields.
  // With nothing set the result is EffectModel{}. With only loadEffect set it is
  // EffectModel{loadEffect=...}, where the nested part comes from that message's own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (debugEffect != null) result += """debugEffect=$debugEffect"""
    if (toggleVisibilityEffect != null) result += """toggleVisibilityEffect=$toggleVisibilityEffect"""
    if (setHiddenEffect != null) result += """setHiddenEffect=$setHiddenEffect"""
    if (setVisibleEffect != null) result += """setVisibleEffect=$setVisibleEffect"""
    if (loadEffect != null) result += """loadEffect=$loadEffect"""
    if (replaceEffect != null) result += """replaceEffect=$replaceEffect"""
    if (setSortValueEffect != null) result += """setSortValueEffect=$setSortValueEffect"""
    if (ifElseEffect != null) result += """ifElseEffect=$ifElseEffect"""
    if (fetchAndDispatchActionsEffect != null) result += """fetchAndDispatchActionsEffect=$fetchAndDispatchActionsEffect"""
    if (setActiveStateEffect != null) result += """setActiveStateEffect=$setActiveStateEffect"""
    if (setNavItemSelectionEffect != null) result += """setNavItemSelectionEffect=$setNavItemSelectionEffect"""
    if (paymentEffect != null) result += """paymentEffect=$paymentEffect"""
    if (sortItemsEffect != null) result += """sortItemsEffect=$sortItemsEffect"""
    if (insertItemEffect != null) result += """insertItemEffect=$insertItemEffect"""
    if (upsertItemEffect != null) result += """upsertItemEffect=$upsertItemEffect"""
    if (resetFieldsEffect != null) result += """resetFieldsEffect=$resetFieldsEffect"""
    if (triggerValidateFieldsEffectModel != null) result += """triggerValidateFieldsEffectModel=$triggerValidateFieldsEffectModel"""
    if (validateFieldsEffectModel != null) result += """validateFieldsEffectModel=$validateFieldsEffectModel"""
    if (submitFormEffectModel != null) result += """submitFormEffectModel=$submitFormEffectModel"""
    if (setTextFieldValueEffectModel != null) result += """setTextFieldValueEffectModel=$setTextFieldValueEffectModel"""
    if (openUrlEffect != null) result += """openUrlEffect=$openUrlEffect"""
    if (showAlertEffect != null) result += """showAlertEffect=$showAlertEffect"""
    if (hideAlertEffect != null) result += """hideAlertEffect=$hideAlertEffect"""
    if (trackEffect != null) result += """trackEffect=$trackEffect"""
    if (requestEffect != null) result += """requestEffect=$requestEffect"""
    // joinToString adds the prefix and postfix even to an empty list, so the braces always appear.
    return result.joinToString(prefix = "EffectModel{", separator = ", ", postfix = "}")
  }

  // This builds a new instance in which every argument defaults to this instance's current value,
  // and it runs the same init check. To switch effects, clear the old one in the same call. On a
  // message holding debugEffect, copy(loadEffect = x) throws because two effects would be set,
  // while copy(debugEffect = null, loadEffect = x) succeeds. Nested messages are passed along by
  // reference and not rebuilt.
  fun copy(
    debugEffect: DebugEffectModel? = this.debugEffect,
    toggleVisibilityEffect: ToggleVisibilityEffectModel? = this.toggleVisibilityEffect,
    setHiddenEffect: SetHiddenEffectModel? = this.setHiddenEffect,
    setVisibleEffect: SetVisibleEffectModel? = this.setVisibleEffect,
    loadEffect: LoadEffectModel? = this.loadEffect,
    replaceEffect: ReplaceEffectModel? = this.replaceEffect,
    setSortValueEffect: SetSortValueEffectModel? = this.setSortValueEffect,
    ifElseEffect: IfElseEffectModel? = this.ifElseEffect,
    fetchAndDispatchActionsEffect: FetchAndDispatchActionsEffectModel? =
        this.fetchAndDispatchActionsEffect,
    setActiveStateEffect: SetActiveStateEffectModel? = this.setActiveStateEffect,
    setNavItemSelectionEffect: SetNavItemSelectionEffectModel? = this.setNavItemSelectionEffect,
    paymentEffect: PaymentEffectModel? = this.paymentEffect,
    sortItemsEffect: SortItemsEffectModel? = this.sortItemsEffect,
    insertItemEffect: InsertItemEffectModel? = this.insertItemEffect,
    upsertItemEffect: UpsertItemEffectModel? = this.upsertItemEffect,
    resetFieldsEffect: ResetFieldsEffectModel? = this.resetFieldsEffect,
    triggerValidateFieldsEffectModel: TriggerValidateFieldsEffectModel? =
        this.triggerValidateFieldsEffectModel,
    validateFieldsEffectModel: ValidateFieldsEffectModel? = this.validateFieldsEffectModel,
    submitFormEffectModel: SubmitFormEffectModel? = this.submitFormEffectModel,
    setTextFieldValueEffectModel: SetTextFieldValueEffectModel? =
        this.setTextFieldValueEffectModel,
    openUrlEffect: OpenUrlEffectModel? = this.openUrlEffect,
    showAlertEffect: ShowAlertEffectModel? = this.showAlertEffect,
    hideAlertEffect: HideAlertEffectModel? = this.hideAlertEffect,
    trackEffect: TrackEffectModel? = this.trackEffect,
    requestEffect: RequestEffectModel? = this.requestEffect,
    unknownFields: ByteString = this.unknownFields,
  ): EffectModel = EffectModel(
    debugEffect = debugEffect,
    toggleVisibilityEffect = toggleVisibilityEffect,
    setHiddenEffect = setHiddenEffect,
    setVisibleEffect = setVisibleEffect,
    loadEffect = loadEffect,
    replaceEffect = replaceEffect,
    setSortValueEffect = setSortValueEffect,
    ifElseEffect = ifElseEffect,
    fetchAndDispatchActionsEffect = fetchAndDispatchActionsEffect,
    setActiveStateEffect = setActiveStateEffect,
    setNavItemSelectionEffect = setNavItemSelectionEffect,
    paymentEffect = paymentEffect,
    sortItemsEffect = sortItemsEffect,
    insertItemEffect = insertItemEffect,
    upsertItemEffect = upsertItemEffect,
    resetFieldsEffect = resetFieldsEffect,
    triggerValidateFieldsEffectModel = triggerValidateFieldsEffectModel,
    validateFieldsEffectModel = validateFieldsEffectModel,
    submitFormEffectModel = submitFormEffectModel,
    setTextFieldValueEffectModel = setTextFieldValueEffectModel,
    openUrlEffect = openUrlEffect,
    showAlertEffect = showAlertEffect,
    hideAlertEffect = hideAlertEffect,
    trackEffect = trackEffect,
    requestEffect = requestEffect,
    unknownFields = unknownFields
  )

  // Companion properties initialise in declaration order, and CREATOR reads ADAPTER. ADAPTER must
  // therefore stay above CREATOR, or CREATOR would be built from a null adapter.
  companion object {
    // This is a fixed version id for Java serialization of the message class.
    private const val serialVersionUID: Long = 0L

    // This is the single codec for the type. @JvmField makes it a real static field, which is the
    // form the "Type#ADAPTER" strings in WireField annotations, such as those above, refer to. It
    // is declared length-delimited, with proto3 syntax and the type URL used when a message is
    // packed into google.protobuf.Any. Its identity value is null.
    @JvmField
    val ADAPTER: ProtoAdapter<EffectModel> = object : ProtoAdapter<EffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      EffectModel::class, 
      "type.googleapis.com/protobufs.EffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must agree byte for byte with encode, because when ProtoWriter writes this message
      // nested inside another, the length prefix comes from this size. It adds the raw length of
      // unknownFields to each field's tagged size. encodedSizeWithTag gives 0 for a null field, so
      // in a valid instance at most one field term is non-zero.
      override fun encodedSize(value: EffectModel): Int {
        var size = value.unknownFields.size
        size += DebugEffectModel.ADAPTER.encodedSizeWithTag(1, value.debugEffect)
        size += ToggleVisibilityEffectModel.ADAPTER.encodedSizeWithTag(2, value.toggleVisibilityEffect)
        size += SetHiddenEffectModel.ADAPTER.encodedSizeWithTag(14, value.setHiddenEffect)
        size += SetVisibleEffectModel.ADAPTER.encodedSizeWithTag(15, value.setVisibleEffect)
        size += LoadEffectModel.ADAPTER.encodedSizeWithTag(3, value.loadEffect)
        size += ReplaceEffectModel.ADAPTER.encodedSizeWithTag(6, value.replaceEffect)
        size += SetSortValueEffectModel.ADAPTER.encodedSizeWithTag(21, value.setSortValueEffect)
        size += IfElseEffectModel.ADAPTER.encodedSizeWithTag(22, value.ifElseEffect)
        size += FetchAndDispatchActionsEffectModel.ADAPTER.encodedSizeWithTag(7, value.fetchAndDispatchActionsEffect)
        size += SetActiveStateEffectModel.ADAPTER.encodedSizeWithTag(4, value.setActiveStateEffect)
        size += SetNavItemSelectionEffectModel.ADAPTER.encodedSizeWithTag(5, value.setNavItemSelectionEffect)
        size += PaymentEffectModel.ADAPTER.encodedSizeWithTag(8, value.paymentEffect)
        size += SortItemsEffectModel.ADAPTER.encodedSizeWithTag(17, value.sortItemsEffect)
        size += InsertItemEffectModel.ADAPTER.encodedSizeWithTag(18, value.insertItemEffect)
        size += UpsertItemEffectModel.ADAPTER.encodedSizeWithTag(19, value.upsertItemEffect)
        size += ResetFieldsEffectModel.ADAPTER.encodedSizeWithTag(9, value.resetFieldsEffect)
        size += TriggerValidateFieldsEffectModel.ADAPTER.encodedSizeWithTag(10, value.triggerValidateFieldsEffectModel)
        size += ValidateFieldsEffectModel.ADAPTER.encodedSizeWithTag(11, value.validateFieldsEffectModel)
        size += SubmitFormEffectModel.ADAPTER.encodedSizeWithTag(12, value.submitFormEffectModel)
        size += SetTextFieldValueEffectModel.ADAPTER.encodedSizeWithTag(13, value.setTextFieldValueEffectModel)
        size += OpenUrlEffectModel.ADAPTER.encodedSizeWithTag(24, value.openUrlEffect)
        size += ShowAlertEffectModel.ADAPTER.encodedSizeWithTag(16, value.showAlertEffect)
        size += HideAlertEffectModel.ADAPTER.encodedSizeWithTag(23, value.hideAlertEffect)
        size += TrackEffectModel.ADAPTER.encodedSizeWithTag(25, value.trackEffect)
        size += RequestEffectModel.ADAPTER.encodedSizeWithTag(26, value.requestEffect)
        return size
      }

      // This writes fields in declaration order, not ascending tag order. A null field writes
      // nothing, so a valid instance emits at most one tagged field followed by the saved unknown
      // bytes. Protobuf readers accept fields in any order. A new field has to be added in the
      // same way here, in encodedSize, in decode and in redact, or size and bytes fall out of
      // step.
      override fun encode(writer: ProtoWriter, value: EffectModel) {
        DebugEffectModel.ADAPTER.encodeWithTag(writer, 1, value.debugEffect)
        ToggleVisibilityEffectModel.ADAPTER.encodeWithTag(writer, 2, value.toggleVisibilityEffect)
        SetHiddenEffectModel.ADAPTER.encodeWithTag(writer, 14, value.setHiddenEffect)
        SetVisibleEffectModel.ADAPTER.encodeWithTag(writer, 15, value.setVisibleEffect)
        LoadEffectModel.ADAPTER.encodeWithTag(writer, 3, value.loadEffect)
        ReplaceEffectModel.ADAPTER.encodeWithTag(writer, 6, value.replaceEffect)
        SetSortValueEffectModel.ADAPTER.encodeWithTag(writer, 21, value.setSortValueEffect)
        IfElseEffectModel.ADAPTER.encodeWithTag(writer, 22, value.ifElseEffect)
        FetchAndDispatchActionsEffectModel.ADAPTER.encodeWithTag(writer, 7, value.fetchAndDispatchActionsEffect)
        SetActiveStateEffectModel.ADAPTER.encodeWithTag(writer, 4, value.setActiveStateEffect)
        SetNavItemSelectionEffectModel.ADAPTER.encodeWithTag(writer, 5, value.setNavItemSelectionEffect)
        PaymentEffectModel.ADAPTER.encodeWithTag(writer, 8, value.paymentEffect)
        SortItemsEffectModel.ADAPTER.encodeWithTag(writer, 17, value.sortItemsEffect)
        InsertItemEffectModel.ADAPTER.encodeWithTag(writer, 18, value.insertItemEffect)
        UpsertItemEffectModel.ADAPTER.encodeWithTag(writer, 19, value.upsertItemEffect)
        ResetFieldsEffectModel.ADAPTER.encodeWithTag(writer, 9, value.resetFieldsEffect)
        TriggerValidateFieldsEffectModel.ADAPTER.encodeWithTag(writer, 10, value.triggerValidateFieldsEffectModel)
        ValidateFieldsEffectModel.ADAPTER.encodeWithTag(writer, 11, value.validateFieldsEffectModel)
        SubmitFormEffectModel.ADAPTER.encodeWithTag(writer, 12, value.submitFormEffectModel)
        SetTextFieldValueEffectModel.ADAPTER.encodeWithTag(writer, 13, value.setTextFieldValueEffectModel)
        OpenUrlEffectModel.ADAPTER.encodeWithTag(writer, 24, value.openUrlEffect)
        ShowAlertEffectModel.ADAPTER.encodeWithTag(writer, 16, value.showAlertEffect)
        HideAlertEffectModel.ADAPTER.encodeWithTag(writer, 23, value.hideAlertEffect)
        TrackEffectModel.ADAPTER.encodeWithTag(writer, 25, value.trackEffect)
        RequestEffectModel.ADAPTER.encodeWithTag(writer, 26, value.requestEffect)
        // Unknown fields come last and are copied raw, so a tag this class does not declare, such
        // as 20, survives a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // This reads tags until the end of the current message. Each recognised effect goes into a
      // local first, and the instance is built only at the end, because the constructor's check
      // needs every field at once. A tag seen twice keeps the later value, and the earlier nested
      // message is dropped, not merged. Any other tag, including 20, goes to readUnknownField.
      override fun decode(reader: ProtoReader): EffectModel {
        // Locals start null, so any tag absent from the input leaves that effect null in the
        // result.
        var debugEffect: DebugEffectModel? = null
        var toggleVisibilityEffect: ToggleVisibilityEffectModel? = null
        var setHiddenEffect: SetHiddenEffectModel? = null
        var setVisibleEffect: SetVisibleEffectModel? = null
        var loadEffect: LoadEffectModel? = null
        var replaceEffect: ReplaceEffectModel? = null
        var setSortValueEffect: SetSortValueEffectModel? = null
        var ifElseEffect: IfElseEffectModel? = null
        var fetchAndDispatchActionsEffect: FetchAndDispatchActionsEffectModel? = null
        var setActiveStateEffect: SetActiveStateEffectModel? = null
        var setNavItemSelectionEffect: SetNavItemSelectionEffectModel? = null
        var paymentEffect: PaymentEffectModel? = null
        var sortItemsEffect: SortItemsEffectModel? = null
        var insertItemEffect: InsertItemEffectModel? = null
        var upsertItemEffect: UpsertItemEffectModel? = null
        var resetFieldsEffect: ResetFieldsEffectModel? = null
        var triggerValidateFieldsEffectModel: TriggerValidateFieldsEffectModel? = null
        var validateFieldsEffectModel: ValidateFieldsEffectModel? = null
        var submitFormEffectModel: SubmitFormEffectModel? = null
        var setTextFieldValueEffectModel: SetTextFieldValueEffectModel? = null
        var openUrlEffect: OpenUrlEffectModel? = null
        var showAlertEffect: ShowAlertEffectModel? = null
        var hideAlertEffect: HideAlertEffectModel? = null
        var trackEffect: TrackEffectModel? = null
        var requestEffect: RequestEffectModel? = null
        // forEachTag drives the loop and returns the bytes that readUnknownField gathered, which
        // become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch delegates to the nested type's adapter, which reads that field's
            // length-delimited body from the same reader.
            1 -> debugEffect = DebugEffectModel.ADAPTER.decode(reader)
            2 -> toggleVisibilityEffect = ToggleVisibilityEffectModel.ADAPTER.decode(reader)
            14 -> setHiddenEffect = SetHiddenEffectModel.ADAPTER.decode(reader)
            15 -> setVisibleEffect = SetVisibleEffectModel.ADAPTER.decode(reader)
            3 -> loadEffect = LoadEffectModel.ADAPTER.decode(reader)
            6 -> replaceEffect = ReplaceEffectModel.ADAPTER.decode(reader)
            21 -> setSortValueEffect = SetSortValueEffectModel.ADAPTER.decode(reader)
            22 -> ifElseEffect = IfElseEffectModel.ADAPTER.decode(reader)
            7 -> fetchAndDispatchActionsEffect = FetchAndDispatchActionsEffectModel.ADAPTER.decode(reader)
            4 -> setActiveStateEffect = SetActiveStateEffectModel.ADAPTER.decode(reader)
            5 -> setNavItemSelectionEffect = SetNavItemSelectionEffectModel.ADAPTER.decode(reader)
            8 -> paymentEffect = PaymentEffectModel.ADAPTER.decode(reader)
            17 -> sortItemsEffect = SortItemsEffectModel.ADAPTER.decode(reader)
            18 -> insertItemEffect = InsertItemEffectModel.ADAPTER.decode(reader)
            19 -> upsertItemEffect = UpsertItemEffectModel.ADAPTER.decode(reader)
            9 -> resetFieldsEffect = ResetFieldsEffectModel.ADAPTER.decode(reader)
            10 -> triggerValidateFieldsEffectModel =
                TriggerValidateFieldsEffectModel.ADAPTER.decode(reader)
            11 -> validateFieldsEffectModel = ValidateFieldsEffectModel.ADAPTER.decode(reader)
            12 -> submitFormEffectModel = SubmitFormEffectModel.ADAPTER.decode(reader)
            13 -> setTextFieldValueEffectModel = SetTextFieldValueEffectModel.ADAPTER.decode(reader)
            24 -> openUrlEffect = OpenUrlEffectModel.ADAPTER.decode(reader)
            16 -> showAlertEffect = ShowAlertEffectModel.ADAPTER.decode(reader)
            23 -> hideAlertEffect = HideAlertEffectModel.ADAPTER.decode(reader)
            25 -> trackEffect = TrackEffectModel.ADAPTER.decode(reader)
            26 -> requestEffect = RequestEffectModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This throws IllegalArgumentException from init if the input set more than one effect,
        // for example bytes holding both tag 14 and tag 15. Input with none of the known tags
        // yields an instance with every effect null.
        return EffectModel(
          debugEffect = debugEffect,
          toggleVisibilityEffect = toggleVisibilityEffect,
          setHiddenEffect = setHiddenEffect,
          setVisibleEffect = setVisibleEffect,
          loadEffect = loadEffect,
          replaceEffect = replaceEffect,
          setSortValueEffect = setSortValueEffect,
          ifElseEffect = ifElseEffect,
          fetchAndDispatchActionsEffect = fetchAndDispatchActionsEffect,
          setActiveStateEffect = setActiveStateEffect,
          setNavItemSelectionEffect = setNavItemSelectionEffect,
          paymentEffect = paymentEffect,
          sortItemsEffect = sortItemsEffect,
          insertItemEffect = insertItemEffect,
          upsertItemEffect = upsertItemEffect,
          resetFieldsEffect = resetFieldsEffect,
          triggerValidateFieldsEffectModel = triggerValidateFieldsEffectModel,
          validateFieldsEffectModel = validateFieldsEffectModel,
          submitFormEffectModel = submitFormEffectModel,
          setTextFieldValueEffectModel = setTextFieldValueEffectModel,
          openUrlEffect = openUrlEffect,
          showAlertEffect = showAlertEffect,
          hideAlertEffect = hideAlertEffect,
          trackEffect = trackEffect,
          requestEffect = requestEffect,
          unknownFields = unknownFields
        )
      }

      // This returns a copy in which the set effect is replaced by its own adapter's redacted form
      // and unknownFields is emptied, so the raw bytes of undeclared tags are not carried over.
      // Null stays null through ?.let, and a non-null child maps to a non-null result. The number
      // of set effects is therefore unchanged, and the init check in copy passes for any instance
      // whose fields still keep the rule.
      override fun redact(value: EffectModel): EffectModel = value.copy(
        debugEffect = value.debugEffect?.let(DebugEffectModel.ADAPTER::redact),
        toggleVisibilityEffect = value.toggleVisibilityEffect?.let(ToggleVisibilityEffectModel.ADAPTER::redact),
        setHiddenEffect = value.setHiddenEffect?.let(SetHiddenEffectModel.ADAPTER::redact),
        setVisibleEffect = value.setVisibleEffect?.let(SetVisibleEffectModel.ADAPTER::redact),
        loadEffect = value.loadEffect?.let(LoadEffectModel.ADAPTER::redact),
        replaceEffect = value.replaceEffect?.let(ReplaceEffectModel.ADAPTER::redact),
        setSortValueEffect = value.setSortValueEffect?.let(SetSortValueEffectModel.ADAPTER::redact),
        ifElseEffect = value.ifElseEffect?.let(IfElseEffectModel.ADAPTER::redact),
        fetchAndDispatchActionsEffect = value.fetchAndDispatchActionsEffect?.let(FetchAndDispatchActionsEffectModel.ADAPTER::redact),
        setActiveStateEffect = value.setActiveStateEffect?.let(SetActiveStateEffectModel.ADAPTER::redact),
        setNavItemSelectionEffect = value.setNavItemSelectionEffect?.let(SetNavItemSelectionEffectModel.ADAPTER::redact),
        paymentEffect = value.paymentEffect?.let(PaymentEffectModel.ADAPTER::redact),
        sortItemsEffect = value.sortItemsEffect?.let(SortItemsEffectModel.ADAPTER::redact),
        insertItemEffect = value.insertItemEffect?.let(InsertItemEffectModel.ADAPTER::redact),
        upsertItemEffect = value.upsertItemEffect?.let(UpsertItemEffectModel.ADAPTER::redact),
        resetFieldsEffect = value.resetFieldsEffect?.let(ResetFieldsEffectModel.ADAPTER::redact),
        triggerValidateFieldsEffectModel = value.triggerValidateFieldsEffectModel?.let(TriggerValidateFieldsEffectModel.ADAPTER::redact),
        validateFieldsEffectModel = value.validateFieldsEffectModel?.let(ValidateFieldsEffectModel.ADAPTER::redact),
        submitFormEffectModel = value.submitFormEffectModel?.let(SubmitFormEffectModel.ADAPTER::redact),
        setTextFieldValueEffectModel = value.setTextFieldValueEffectModel?.let(SetTextFieldValueEffectModel.ADAPTER::redact),
        openUrlEffect = value.openUrlEffect?.let(OpenUrlEffectModel.ADAPTER::redact),
        showAlertEffect = value.showAlertEffect?.let(ShowAlertEffectModel.ADAPTER::redact),
        hideAlertEffect = value.hideAlertEffect?.let(HideAlertEffectModel.ADAPTER::redact),
        trackEffect = value.trackEffect?.let(TrackEffectModel.ADAPTER::redact),
        requestEffect = value.requestEffect?.let(RequestEffectModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the Android Parcelable hook. newCreator rebuilds an EffectModel from parcel bytes
    // through ADAPTER, so parceling uses the same encoding and the same at-most-one check as any
    // other decode. @JvmField exposes it as the static CREATOR field that the platform looks up.
    @JvmField
    val CREATOR: Parcelable.Creator<EffectModel> = AndroidMessage.newCreator(ADAPTER)
  }
}
