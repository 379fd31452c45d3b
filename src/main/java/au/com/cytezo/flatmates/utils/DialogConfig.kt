/*
 * Describes an alert dialog by string resource ids and lets it travel in a Parcel. writeToParcel
 * and createFromParcel must handle the fields in the same order: title, message, positive text,
 * negative text, cancellable.
 */
package au.com.cytezo.flatmates.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class DialogConfig(
    @StringRes val title: Int? = null,
    @StringRes val message: Int,
    @StringRes val positiveButtonText: Int,
    @StringRes val negativeButtonText: Int? = null,
    val cancellable: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are prefixed with a presence flag
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(title)
        }
        parcel.writeInt(message)
        parcel.writeInt(positiveButtonText)
        if (negativeButtonText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(negativeButtonText)
        }
        // The boolean is stored as 1 or 0 and read back as "not 0".
        parcel.writeInt(if (cancellable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel): DialogConfig {
            // Arguments are evaluated left to right, so reads follow write order. A null title was
            // written as just 0, so the first readInt returns 0 and no further int is consumed for
            // it.
            return DialogConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
