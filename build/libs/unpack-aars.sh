#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to TARGET/aar-files: classes.jar and libs/*.jar into TARGET/classes (this
# module's own classes, which the app depends on), res/ into TARGET/aars/NAME/res for aapt, with the mechanical
# changes that Debian's aapt (v1) needs. androidx.test:monitor goes to TARGET/test-libs, for the tests alone.
set -euo pipefail
target=$1
rm -rf "$target/aars" && mkdir -p "$target/aars" "$target/classes" "$target/test-libs"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  unzip -qo "$aar" -d "$dir"
  if [ "$name" = monitor ]; then cp "$dir/classes.jar" "$target/test-libs/monitor.jar"; continue; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes"
  done
  rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/classes"/META-INF/*.{SF,RSA,DSA}
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
