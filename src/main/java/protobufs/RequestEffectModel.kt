/*
 * Holds one HTTP request effect (url, method, string-to-string data, retry count and two lists of
 * nested effects for success and failure) and converts it to and from proto3 bytes with the Wire
 * library. The companion ADAPTER does all the wire work: encode and encodedSize must skip the same
 * default values, and decode rebuilds an instance from tags 1 to 6. Tags it does not know are kept
 * in unknownFields and written back, so a round trip does not lose data. CREATOR reuses ADAPTER so
 * the message can travel in an Android Parcel.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import enums.HttpRequestMethod
import okio.ByteString

/**
 * Every field is a public var that holds the map and lists passed in, so a caller can change an
 * instance after it was decoded or hashed.
 */
class RequestEffectModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  var url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "enums.HttpRequestMethod#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  var method: HttpRequestMethod = HttpRequestMethod.GET,
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data"
  )
  var data_: MutableMap<String, String> = mutableMapOf(),
  @field:WireField(
    tag = 4,
    adapter = "protobufs.EffectModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  var onSuccess: MutableList<EffectModel> = mutableListOf(),
  @field:WireField(
    tag = 5,
    adapter = "protobufs.EffectModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  var onFailure: MutableList<EffectModel> = mutableListOf(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  var retries: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RequestEffectModel, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin code has no builder; calling this always throws AssertionError, and the hidden
   * deprecation keeps it out of Kotlin source.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * unread tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestEffectModel) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (method != other.method) return false
    if (data_ != other.data_) return false
    if (onSuccess != other.onSuccess) return false
    if (onFailure != other.onFailure) return false
    if (retries != other.retries) return false
    return true
  }

  /**
   * Computed on every call, not cached: the fields are vars and may change after hashing.
   */
  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    result = result * 37 + url.hashCode()
    result = result * 37 + method.hashCode()
    result = result * 37 + data_.hashCode()
    result = result * 37 + onSuccess.hashCode()
    result = result * 37 + onFailure.hashCode()
    result = result * 37 + retries.hashCode()
    return result
  }

  /**
   * The url goes through sanitize, and empty map or list fields are left out, so an empty request
   * prints only url, method and retries.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """method=$method"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    if (onSuccess.isNotEmpty()) result += """onSuccess=$onSuccess"""
    if (onFailure.isNotEmpty()) result += """onFailure=$onFailure"""
    result += """retries=$retries"""
    return result.joinToString(prefix = "RequestEffectModel{", separator = ", ", postfix = "}")
  }

  /**
   * The defaults pass the same map and list objects, not copies, so changing data_ or onSuccess on
   * the copy also changes them on the original.
   */
  fun copy(
    url: String = this.url,
    method: HttpRequestMethod = this.method,
    data_: MutableMap<String, String> = this.data_,
    onSuccess: MutableList<EffectModel> = this.onSuccess,
    onFailure: MutableList<EffectModel> = this.onFailure,
    retries: Int = this.retries,
    unknownFields: ByteString = this.unknownFields
  ): RequestEffectModel = RequestEffectModel(url, method, data_, onSuccess, onFailure, retries,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestEffectModel> = object : ProtoAdapter<RequestEffectModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestEffectModel::class, 
      "type.googleapis.com/protobufs.RequestEffectModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Built on first use; each map entry is written as its own tag-3 record holding a key and a
      // value.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(STRING, STRING)
      }

      // Must apply the same skip rules as encode, or the length prefix written for this message
      // would not match its bytes. Example: url "ab" adds 1 key byte + 1 length byte + 2 bytes =
      // 4, while url "", method GET and retries 0 add nothing.
      override fun encodedSize(value: RequestEffectModel): Int = 0 +
          (if (value.url != "") STRING.encodedSizeWithTag(1, value.url) else 0) +
          (if (value.method != HttpRequestMethod.GET) HttpRequestMethod.ADAPTER.encodedSizeWithTag(2, value.method) else 0) +
          dataAdapter.encodedSizeWithTag(3, value.data_) +
          EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(4, value.onSuccess) +
          EffectModel.ADAPTER.asRepeated().encodedSizeWithTag(5, value.onFailure) +
          (if (value.retries != 0) INT32.encodedSizeWithTag(6, value.retries) else 0) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: RequestEffectModel) {
        if (value.url != "") STRING.encodeWithTag(writer, 1, value.url)
        if (value.method != HttpRequestMethod.GET) HttpRequestMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
        // Empty map and list fields write no bytes, so these lines need no default check.
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.onSuccess)
        EffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.onFailure)
        if (value.retries != 0) INT32.encodeWithTag(writer, 6, value.retries)
        // Unknown tags go last, after all known fields, just as they are counted last in
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      // Fields not on the wire keep the proto3 defaults set below.
      override fun decode(reader: ProtoReader): RequestEffectModel {
        var url: String = ""
        var method: HttpRequestMethod = HttpRequestMethod.GET
        val data_: MutableMap<String, String> = mutableMapOf()
        val onSuccess: MutableList<EffectModel> = mutableListOf()
        val onFailure: MutableList<EffectModel> = mutableListOf()
        var retries: Int = 0
        // A later url, method or retries tag overwrites an earlier one, while tags 3, 4 and 5 add
        // to what was read before.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = STRING.decode(reader)
            // An enum number that HttpRequestMethod does not know leaves method as GET and stores
            // the raw number as an unknown varint, so it is written out again on encode.
            2 -> try { method = HttpRequestMethod.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) 
            }
            3 -> data_ += dataAdapter.decode(reader)
            4 -> onSuccess += EffectModel.ADAPTER.decode(reader)
            5 -> onFailure += EffectModel.ADAPTER.decode(reader)
            6 -> retries = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestEffectModel(
          url = url,
          method = method,
          data_ = data_,
          onSuccess = onSuccess,
          onFailure = onFailure,
          retries = retries,
          unknownFields = unknownFields
        )
      }

      // Only the nested effect lists are redacted, through EffectModel.ADAPTER, and unknown fields
      // are dropped; url, method, data_ and retries are kept as they are.
      override fun redact(value: RequestEffectModel): RequestEffectModel = value.copy(
        onSuccess = value.onSuccess.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
        onFailure = value.onFailure.redactElements(EffectModel.ADAPTER) as MutableList<EffectModel>,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Parcels carry the message as the bytes ADAPTER writes and rebuild it by decoding them.
    @JvmField
    val CREATOR: Parcelable.Creator<RequestEffectModel> = AndroidMessage.newCreator(ADAPTER)
  }
}
