#!/usr/bin/env bash
# Packages the manifest and res/ into target/resources.ap_ with the ids that R.java gives them:
# target/public/values/public.xml is made from R.java's constants and pins each id for aapt.
# Usage: bash src/main/package-resources.sh ANDROID_ALL_JAR
set -e
mkdir -p target/public/values
awk '
  /static final class/ { type = $5 }
  /static int/ {
    name = $4; id = $6; sub(";", "", id)
    if (type == "style") gsub("_", ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id
  }
  BEGIN { print "<resources>" } END { print "</resources>" }
' src/main/java/com/taltania/monitor/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
  -I "$1" -F target/resources.ap_
