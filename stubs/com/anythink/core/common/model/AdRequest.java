/* Stand-in for the AnyThink (Taku) SDK's AdRequest (not served): one ad request, of the format's own params. */
package com.anythink.core.common.model;

public class AdRequest<T> {
    public T params;
}
