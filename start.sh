#!/usr/bin/env bash
# Runs one component of the app in Robolectric as Android would start it (see README.md):
#   bash start.sh [Component] [extra=value ...] [file:<path>=<file>] [click:<id-name>] [text:<id-name>=<words>]
#                 [service:<Component>=<action>] [wait:<ms>] [later:<ms>] [back] [menu]
#                 [install:<package>=<label>] [update:<package>] [remove:<package>]
cd "$(dirname "$0")" || exit 1
set -o pipefail
mvn -q -B -Pstart test -Dstart.args="$*" 2>&1 | grep -v -e "Matching wrappers" -e "requires Java 21" -e '^\[0m'
