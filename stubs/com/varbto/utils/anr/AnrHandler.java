// Stand-in for the ANR library's AnrHandler (com.varbto.utils.anr, not served): the handler that AnrHandlerHolder keeps.
package com.varbto.utils.anr;

public class AnrHandler {
}
