package com.g1.dcg.server.security;

import java.io.Serializable;

/** A user's account, as the security product service reads and stores it. */
public class UserAccount implements Serializable {
}
