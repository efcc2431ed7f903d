/*
 * Holds a source and target language pair in LiveData, saves it to shared preferences, and runs
 * translation and speech playback as coroutines on viewModelScope. translate and onPlay each
 * cancel both jobTranslate and jobPlay, then create a new Job that becomes the parent of the
 * coroutine they launch. This lets a new action, or forceCancel, stop the previous one. Favourite
 * phrases and expiry cleanup go to DatabaseService on the IO dispatcher.
 */
package com.sylano.tinylib

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sylano.tinylib.database.DatabaseService
import com.wombatstudio.translatelib.google.GoogleTranslate
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

open class BaseMainVM(application: Application) : AndroidViewModel(application) {

    fun onCreate() {

    }

    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context
    lateinit var databaseService: DatabaseService
    var mediaPlayer: MediaPlayer? = null

    var langFrom = MutableLiveData<String>()
    var langTo = MutableLiveData<String>()

    lateinit var systemLocale: Locale
    var appLangFrom = ""
    var appLangTo = ""
    var systemLang = ""
    var isProgressingTranslate = MutableLiveData(false)
    var pasteText = MutableLiveData("")
    var translateResult = MutableLiveData<String?>()

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val googleTranslate = GoogleTranslate()

    var isTraditionalChinese: Boolean
    var jobTranslate: Job?
    var jobPlay: Job?

    init {
        systemLocale = application.resources.configuration.locale
        systemLang = systemLocale.language
        // Compares the whole locale string, so zh_TW and zh_HK give true and zh_CN or plain zh
        // give false.
        isTraditionalChinese = systemLocale.toString() == "zh_TW" || systemLocale.toString() == "zh_HK"

        context = application.applicationContext
        appLangFrom = context.getString(R.string.lang_from)
        appLangTo = context.getString(R.string.lang_to)

        // Needs context, appLangFrom and appLangTo to be assigned first, so this call must stay
        // below them.
        loadDefaultLang()
        databaseService = DatabaseService(context)
        jobTranslate = Job()
        jobPlay = Job()
        translateResult.value = null

        clearOutOfDate()
    }

    private fun clearOutOfDate() {
        viewModelScope.launch(Dispatchers.IO) {
            databaseService.clearOutOfDate()
        }
    }

    fun forceCancel() {
        jobTranslate?.cancel()
        // A cancelled translate coroutine never reaches the line that clears the flag, so it is
        // reset here.
        isProgressingTranslate.value = false
    }

    open fun loadDefaultLang() {
        langFrom.value = context.getSharedPreferences("TrineaAndroidCommon", Context.MODE_PRIVATE).getString(Constants.K_LANG_FROM, appLangFrom)
        // Only the stored source language is read. If it equals appLangFrom, the target is
        // appLangTo. Any other stored value makes the target appLangFrom, so the pair always
        // contains appLangFrom.
        langTo.value = if (langFrom.value == appLangFrom) appLangTo else appLangFrom
    }

    fun onActivityResultLang(lang: String) {
        // Treats the languages as a pair: a pick that differs from the current source is handled
        // by swapping.
        if (lang != langFrom.value) {
            swapLang()
        }
    }

    fun onBtnSwapClick() {
        swapLang()
    }

    fun onCopy(text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Null or empty text leaves the clipboard alone and shows no toast.
        if (!text.isNullOrEmpty()) {
            clipboard.setText(text)
            Toast.makeText(context, context.resources.getText(R.string.msg_translation_copied), Toast.LENGTH_SHORT).show()
        }
    }

    fun onPaste() {
        val clipboard: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only non-null clipboard text replaces pasteText.
        clipboard?.text?.let {
            pasteText.value = it.toString()
        }
    }

    fun onPlay(text: String, lang: String) {
        jobTranslate?.cancel()
        jobPlay?.cancel()

        // A fresh Job is needed because a cancelled Job used as parent would cancel the new
        // coroutine at once.
        jobPlay = Job()
        viewModelScope.launch(Dispatchers.Main + (jobPlay!!)) {
            // After 10 seconds withTimeout throws and cancels this coroutine, which ends the wait
            // on speak.
            withTimeout(10000) {
                withContext(Dispatchers.IO) {
                    speak(text, lang)
                }
            }
        }
    }

    fun saveLangPref() {
        context.getSharedPreferences("TrineaAndroidCommon", Context.MODE_PRIVATE).edit().let {
            it.putString(Constants.K_LANG_FROM, langFrom.value!!)
            // commit writes synchronously. The !! calls above throw if either language LiveData
            // was never set.
            it.commit()
        }

        context.getSharedPreferences("TrineaAndroidCommon", Context.MODE_PRIVATE).edit().let {
            it.putString(Constants.K_LANG_TO, langTo.value!!)
            it.commit()
        }
    }

    private fun speak(text: String, lang: String) {
        // Frees the previous player before a new one replaces the reference.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource("https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&tl="
                    + URLEncoder.encode(lang, "UTF-8") + "&q=" + URLEncoder.encode(text, "UTF-8"))
            // prepare blocks while the stream loads, which is why speak runs on Dispatchers.IO.
            prepare()
            start()
        }
    }

    private fun fetchTranslation(query: String): String? {
        return null
    }

    fun swapLang() {
        val temp = langFrom.value
        langFrom.value = langTo.value
        // Throws if langFrom had no value. After the swap, the new pair is saved at once.
        langTo.value = temp!!
        saveLangPref()
    }

    open fun translate(text: String) {
        jobTranslate?.cancel()
        jobPlay?.cancel()

        jobTranslate = Job()

        viewModelScope.launch(Dispatchers.Main + (jobTranslate!!)) {
            isProgressingTranslate.value = true
            // withTimeoutOrNull returns null after 4000 ms, so a slow lookup sets translateResult
            // to null and does not throw.
            translateResult.value = withTimeoutOrNull(4000L) {
                withContext(Dispatchers.IO) {
                    fetchTranslation(text)
                }
            }
            isProgressingTranslate.value = false
        }
    }

    fun addToFav(query: String, trans: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The phrase is stored with the current source language as its language.
            databaseService.addPhrasebook(query, trans, langFrom.value!!)
        }
    }
}
