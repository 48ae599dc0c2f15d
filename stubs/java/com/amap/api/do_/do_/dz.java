// Signature-only stand-in for an obfuscated SDK-internal name that the com.amap.api.do_.do_ files
// use but that exists nowhere in this form; written from those calls (nothing runs them).
package com.amap.api.do_.do_;

public class dz {
}
