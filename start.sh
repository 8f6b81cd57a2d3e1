#!/usr/bin/env bash
# Starts the app as a user would here: the backend's replacement server as its own program, then the
# app under Robolectric from its manifest (Application, initializers, launcher activity); prints the
# screen it reaches (activity and visible texts).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile
java -cp target/classes replacement.server.ReplacementServer 8765 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q initialize surefire:test -Dtest=AppStartTest -Dstubs.port=8765 -DtrimStackTrace=false
