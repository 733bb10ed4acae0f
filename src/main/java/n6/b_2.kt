package n6

/** Gson's @SerializedName under the name the DTOs use. */
typealias b_2 = com.google.gson.annotations.SerializedName
