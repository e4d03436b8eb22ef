/*
 * Carries no data; it is the parameter type of loadAdSource.
 */
package com.norneVio;

public class ADSourceParam {
}
