/*
 * Gson model for one entry of getCategoriesList. isActive, isDeleted and inCatalog arrive as
 * integers, not booleans. Every field is nullable with a null default, so absent keys simply stay
 * null.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Categories(
        @SerializedName("is_active")
        val isActive: Int? = null,
        @SerializedName("is_deleted")
        val isDeleted: Int? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("in_catalog")
        val inCatalog: Int? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("order")
        val order: Int? = null
) : Serializable
