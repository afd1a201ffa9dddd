/*
 * Passes when Test.main, given no arguments, returns without throwing.
 */
package com.calnerio.service.invoice;

public class SampleTest {

    @org.junit.Test
    public void sampleMainBuildsWithoutSending() {
        Test.main(new String[0]);
    }
}
