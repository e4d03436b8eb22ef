/*
 * Carries no data; it is the parameter type of the ad calls ADManager forwards.
 */
package com.norneVio;

public class ADParam {
}
