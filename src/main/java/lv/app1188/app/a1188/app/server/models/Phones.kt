/*
 * One phone number with its description, as listed in InfoPage.phones.
 */
package lv.app1188.app.a1188.app.server.models

data class Phones(
    val phone:String,
    val description:String
)
