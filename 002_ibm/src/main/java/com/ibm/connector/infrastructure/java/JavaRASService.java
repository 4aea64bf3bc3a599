package com.ibm.connector.infrastructure.java;

import com.ibm.connector.infrastructure.DefaultRASService;

/**
 * The tracing service of a connector running in a plain Java virtual machine.
 */
public class JavaRASService extends DefaultRASService {
}
