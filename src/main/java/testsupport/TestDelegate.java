/*
 * Wraps a JUnit Test and forwards counting, running and toString to it. The test field must be set
 * before any call, since every method reads it without a check.
 */
package testsupport;

import junit.framework.TestResult;

import junit.framework.Assert;
import junit.framework.Test;

public class TestDelegate extends Assert implements Test {
    public Test test;

    public void runTest(TestResult testResult) {
        test.run(testResult);
    }

    public Test getTest() {
        return test;
    }

    @Override
    public int countTestCases() {
        return test.countTestCases();
    }

    @Override
    public void run(TestResult testResult) {
        runTest(testResult);
    }

    @Override
    public String toString() {
        return test.toString();
    }
}
