/*
 * Declares one logging call taking text plus any number of extra arguments.
 */
package app.log

interface Logger {
    fun log(text: String, vararg args: Any?)
}
