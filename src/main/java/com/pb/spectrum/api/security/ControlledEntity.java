package com.pb.spectrum.api.security;

/** An entity secured by an access control list. */
public class ControlledEntity {
}
