package com.sylano.tinylib

import X2.B_2
import X2.t_2

import androidx.lifecycle.Q_2

import b3.m_2

import android.app.Application

import translate.TranslateResult

class BaseMainVMCN(application: Application): BaseMainVM(application) {

    /**
     * Anything held in jobTranslate or jobPlay from an earlier call is passed to t_2.d before
     * jobTranslate is reassigned, so no reference to the old job is kept.
     */
    override fun translate(text: String) {
        jobTranslate?.let { t_2.d(it) }
        jobPlay?.let { t_2.d(it) }
        jobTranslate = t_2.b()
        t_2.i(Q_2.f(this), m_2.a + jobTranslate!!, {
            isProgressingTranslate.f(true)
            translateResult.f(t_2.q(4 * 1000, {
                t_2.p(B_2.b) {
                    val systemCountry = W2.e_2.E0(systemLocale.language, 2)
                    var langToTrans = (langTo.d() as String)
                    // Only the pair "zh" plus isTraditionalChinese becomes "zh-TW"; every other
                    // target code is sent unchanged.
                    if (langToTrans == "zh" && isTraditionalChinese) {
                        langToTrans = "zh-TW"
                    }
                    val translatedJsonString =
                        googleTranslate.translate(
                            text = text, languageFrom = (langFrom.d() as String),
                            languageTo = langToTrans, systemCountry = systemCountry)
                    // An empty response yields a null result and writes no history entry.
                    if (translatedJsonString.isNotEmpty()) {
                        val translatedTextEntity: TranslateResult =
                            googleTranslate.convertJsonStringToTranslateResult(translatedJsonString)
                        databaseService.addHistory(translatedTextEntity.sourceText, translatedTextEntity.translatedText, (langFrom.d() as String))
                        translatedTextEntity
                    } else {
                        null
                    }
                }
            }))
            isProgressingTranslate.f(false)
        })
    }
}
