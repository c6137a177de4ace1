// Stand-in for Play services' OAuth scope (a sign-in service, not rebuilt).
package com.google.android.gms.common.api;

import java.io.Serializable;

public record Scope(String uri) implements Serializable {
}
