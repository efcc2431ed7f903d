// Stand-in for the translation library, which can't be had and which no served package replaces:
// it translates Russian to French word by word from a small word list, with only the members that
// BaseMainVMCN calls.
package com.wombatstudio.translatelib.google

import org.json.JSONObject
import translate.TranslateResult

class GoogleTranslate {

    private val ruFr = mapOf(
        "привет" to "bonjour", "мир" to "monde", "кошка" to "chat", "собака" to "chien",
        "дом" to "maison", "книга" to "livre", "вода" to "eau", "хлеб" to "pain",
        "спасибо" to "merci", "да" to "oui", "нет" to "non", "хорошо" to "bien"
    )

    /** A JSON string of the text and its translation; "" for an empty text. */
    fun translate(text: String, languageFrom: String, languageTo: String, systemCountry: String): String {
        if (text.isEmpty()) return ""
        val translated = if (languageFrom == "ru" && languageTo == "fr") {
            text.split(" ").joinToString(" ") { ruFr[it.lowercase()] ?: it }
        } else {
            text
        }
        return JSONObject().put("sourceText", text).put("translatedText", translated).toString()
    }

    fun convertJsonStringToTranslateResult(json: String): TranslateResult {
        val o = JSONObject(json)
        return TranslateResult(o.getString("sourceText"), o.getString("translatedText"))
    }
}
