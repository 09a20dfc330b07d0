/*
 * Empty public class with no fields, methods or behavior.
 */
package com.tz.gg.pipe.stub;

public class PipeStub {
}
