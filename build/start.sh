#!/usr/bin/env bash
# Starts the app under Robolectric with the server stand-in; reads commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile -DskipTests
[ target/test-cp.txt -nt pom.xml ] || mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt >/dev/null
cp="target/test-classes:target/classes:$(cat target/test-cp.txt)"
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 --add-opens java.base/java.io=ALL-UNNAMED -cp "$cp" \
  org.junit.runner.JUnitCore com.evvovia.driver.example.StartApp
