#!/usr/bin/env bash
# Before the compilers run: lists the sources in the build (src/main/java and stubs/ less the files and folders
# that build/out-of-build.txt names), links the resources with Debian's aapt into resources.ap_ and R.java, and
# writes the test_config.properties through which Robolectric finds the manifest, resources and assets.
# Usage: prepare.sh ROOT TARGET AARS
set -euo pipefail
root=$1 target=$2 aars=$3
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"

# 1. Sources: each line of the out-list is a path under the root (a folder ends in /); # starts a comment.
cd "$root"
find src/main/java stubs -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort |
  awk 'BEGIN { while ((getline line < "build/out-of-build.txt") > 0) { sub(/[ \t]*#.*/, "", line); if (line != "") out[n++] = line } }
       { for (i = 0; i < n; i++) if ($0 == out[i] || (out[i] ~ /\/$/ && index($0, out[i]) == 1)) next; print }' > "$target/sources.list"
# The compilers read no list, so both take the same files through a tree of links (target/src-in).
rm -rf "$target/src-in"
while read -r file; do
  case "$file" in stubs/*) link="$target/src-in/${file#stubs/}" ;; *) link="$target/src-in/${file#src/main/java/}" ;; esac
  mkdir -p "$(dirname "$link")" && ln -s "$root/$file" "$link"
done < "$target/sources.list"

# 2. Resources: the app's res first (it wins), then each AAR's; R for the app and for each library package that
#    reads its own R, but androidx.fragment, whose R the project holds (its ids are pinned in public.xml).
framework=/usr/share/android-framework-res/framework-res.apk
resdirs=(-S src/main/res)
packages=(galbedex.lib org.nordaren.quaterex)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in ""|androidx.fragment|androidx.test) ;; *) packages+=("$pkg") ;; esac
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

# 3. Robolectric's view of the app.
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixsaza.location
PROPS
