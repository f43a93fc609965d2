/*
 * Stand-in for react-native-svg's SvgPackage.
 */
package com.horcrux.svg;

import unnamed.PackageBase;

public class SvgPackage implements PackageBase {
}
