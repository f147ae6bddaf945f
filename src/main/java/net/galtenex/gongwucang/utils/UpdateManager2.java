/*
 * Declares a public class with no fields or methods.
 */
package net.galtenex.gongwucang.utils;

public class UpdateManager2 {
}
