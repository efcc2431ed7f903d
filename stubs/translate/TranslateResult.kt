// Stand-in for the translation library's result class, which can't be had: only the members
// that BaseMainVMCN reads.
package translate

class TranslateResult(val sourceText: String, val translatedText: String)
