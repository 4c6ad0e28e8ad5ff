/*
 * Implementers expose one read-only url string through the url property.
 */
package galbedex.lib.net.callback

interface UrlProvider {
    val url: String
}
