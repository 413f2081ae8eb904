package com.g1.dcg.component;

import java.io.Serializable;

/**
 * When a licensed or loaded resource of a component expires.
 */
public class ExpirationInfo implements Serializable {
}
