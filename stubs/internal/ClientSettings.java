/*
 * Stand-in for the OPPO OCS base SDK's ClientSettings (under the renamed package `internal`; not
 * served): the settings handed to a client builder, which the location builder ignores.
 */
package internal;

public final class ClientSettings {
}
