/*
 * Abstract ad base type adding nothing to CloseListener beyond being abstract.
 */
package com.belrenor.ads2;

public abstract class AdBase extends CloseListener
{
}
