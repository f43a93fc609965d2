/*
 * Stand-in for Worklets' WorkletsPackage.
 */
package com.swmansion.worklets;

import unnamed.PackageBase;

public class WorkletsPackage implements PackageBase {
}
