/*
 * Runs a translation on the view model's scope with a four-second limit, and publishes progress
 * through isProgressingTranslate and the outcome through translateResult. translate starts a fresh
 * Job on the main dispatcher and moves the network call to IO. There it asks googleTranslate for a
 * JSON string, parses it into a TranslateResult and records a history entry. It then hands back
 * the translated text, or null.
 */
package com.sylano.tinylib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import androidx.lifecycle.viewModelScope

import android.app.Application

import translate.TranslateResult

class BaseMainVMCN(application: Application): BaseMainVM(application) {

    /**
     * Anything held in jobTranslate or jobPlay from an earlier call is cancelled before
     * jobTranslate is reassigned, so no reference to the old job is kept.
     */
    override fun translate(text: String) {
        jobTranslate?.cancel()
        jobPlay?.cancel()
        jobTranslate = Job()
        viewModelScope.launch(Dispatchers.Main + jobTranslate!!) {
            isProgressingTranslate.value = true
            // withTimeoutOrNull yields null when the block runs past 4000 ms, so translateResult
            // becomes null both on timeout and on an empty response.
            translateResult.value = withTimeoutOrNull(4000L) {
                withContext(Dispatchers.IO) {
                    // take(2) keeps at most the first two characters of the system language code.
                    val systemCountry = systemLocale.language.take(2)
                    var langToTrans = langTo.value!!
                    // Only the pair langTo "zh" with isTraditionalChinese true is sent as "zh-TW";
                    // every other target passes through unchanged.
                    if (langToTrans == "zh" && isTraditionalChinese) {
                        langToTrans = "zh-TW"
                    }
                    val translatedJsonString =
                        googleTranslate.translate(
                            text = text, languageFrom = langFrom.value!!,
                            languageTo = langToTrans, systemCountry = systemCountry)
                    if (translatedJsonString.isNotEmpty()) {
                        val translatedTextEntity: TranslateResult =
                            googleTranslate.convertJsonStringToTranslateResult(translatedJsonString)
                        // History is stored with the current langFrom value, not a language read
                        // back from the parsed result.
                        databaseService.addHistory(translatedTextEntity.sourceText, translatedTextEntity.translatedText, langFrom.value!!)
                        translatedTextEntity.translatedText
                    } else {
                        null
                    }
                }
            }
            // Reached after a result or a timeout; when a later call cancels this job, this line
            // is skipped and that call's coroutine sets the flag again.
            isProgressingTranslate.value = false
        }
    }
}
