/*
 * Converts ProfileDataModel to and from a JSON object with member_meta and plan keys, passing each
 * value to a MemberMeta or MemberPlan adapter taken from the Moshi instance. fromJson accepts the
 * keys in any order and skips unknown ones, then requires member_meta to have been present and
 * non-null. plan may be absent or null. toJson writes both keys, member_meta first.
 */
package au.com.cytezo.flatmates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileDataModel>() {
    /**
     * Index 0 is member_meta and index 1 is plan, as the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member_meta", "plan")

    private val memberMetaAdapter: JsonAdapter<MemberMeta> =
        moshi.adapter(MemberMeta::class.java, emptySet(), "memberMeta")

    private val nullableMemberPlanAdapter: JsonAdapter<MemberPlan?> =
        moshi.adapter(MemberPlan::class.java, emptySet(), "plan")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProfileDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileDataModel {
        reader.beginObject()
        var memberMeta: MemberMeta? = null
        var plan: MemberPlan? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    memberMeta = memberMetaAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("memberMeta", "member_meta", reader)
                }
                1 -> {
                    plan = nullableMemberPlanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader sits past this object before the
        // required-field check throws or the model is returned.
        reader.endObject()
        return ProfileDataModel(
            memberMeta = memberMeta ?: throw Util.missingProperty("memberMeta", "member_meta",
                    reader),
            plan = plan
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_meta")
        memberMetaAdapter.toJson(writer, value_.memberMeta)
        writer.name("plan")
        nullableMemberPlanAdapter.toJson(writer, value_.plan)
        writer.endObject()
    }
}
