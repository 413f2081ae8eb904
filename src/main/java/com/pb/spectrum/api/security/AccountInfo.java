package com.pb.spectrum.api.security;

/** The details of a user account. */
public class AccountInfo {
}
