/*
 * Names list row kinds: section headers, three language choices and links.
 */
package lv.app1188.app.a1188.ui.fragments

enum class ItemType {
    langHeader,
    lvLang,
    ruLang,
    enLang,
    userHeader,
    link,
    appHeader,
    linkConsents,
    linkTermOfUse,
    linkPrivacyPolicy,
    linkThirdParty
}
