/*
 * Stand-in for Reanimated's ReanimatedPackage.
 */
package com.swmansion.reanimated;

import unnamed.PackageBase;

public class ReanimatedPackage implements PackageBase {
}
