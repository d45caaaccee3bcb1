/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.ixvera.yingepin.ui.home.baen;

public class IndustryBean {
}
